/*
 * Shows a scrolling list of ten image entries: four numbered pages, then six identical blank
 * placeholders, wrapped in a native-ad adapter. onCreate checks connectivity with isConnected and,
 * when offline, shows the dialog from buildDialog. It then builds the list and the plain
 * ItemsAdapter. The RecyclerView gets an adapter only after the ads SDK reports that
 * initialization has finished. That callback logs each mediation adapter's status and calls
 * adsload, which wraps itemsAdapter and installs it with a LinearLayoutManager, so both fields
 * must be set before MobileAds.initialize is called.
 */
package com.veltetro.answer.grade4.social.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade4.social.R;
import com.veltetro.answer.grade4.social.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter2 extends AppCompatActivity {
    /**
     * Assigned in onCreate but read only in adsload, so it must hold the view before the SDK
     * callback can fire.
     */
    private RecyclerView mRecyclerView;
    /**
     * The unwrapped list adapter. It is never set on the RecyclerView directly; adsload passes it
     * into the ad builder.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate: the list and the ad setup below still run while it is
        // showing, and only pressing its button ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries keep insertion order: four page images labelled 5Aag to 8Aag, followed by six
        // blank ones, for 10 items in all.
        final ArrayList<SubjectData> mDataset = new ArrayList<>();
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-cNLtlWnfuBw/Xrdwu4pJNeI/AAAAAAAAkOY/zmV2ZSI6OhgnWFNcMuVOeF0mfZYbM3e-QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_5.jpg", "5Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-CEVW-NMOyKM/Xrdw6WEHpvI/AAAAAAAAkPs/lavYFAKUkxQ0OB-dPXS-BIJqbKK3f1K3wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_6.jpg", "6Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-xWUeoryGcjA/XrdxCSbq7iI/AAAAAAAAkQo/nuRVYAMrT-o1P8VOBoNqiCfGkurkI4tOgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_7.jpg", "7Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-mDJklLkdXZM/XrdxGpzO9aI/AAAAAAAAkRU/Nu_lcT502bEBgpoS94t6c5OyC0nT63gjACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_8.jpg", "8Aag"));

        // All six placeholder entries share one image URL and the label "blank".
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both assignments come before MobileAds.initialize because the completion callback calls
        // adsload, which dereferences mRecyclerView and itemsAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, mDataset);
        // Until this listener runs, the RecyclerView has no adapter or layout manager and shows
        // nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
// initialization
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one debug line per entry in the status map: its key, description and
                // latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Runs inside the completion callback, so the list is attached only once the SDK
                // reports that it is ready.
                adsload();
            }
        });
    }


    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id comes from a string resource; "medium" and an interval of 2 go to the
        // builder as given, and the resulting adapter delegates to itemsAdapter for the content
        // rows.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the adapter of the recyclerview instance to the wrapped adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);


        // LinearLayoutManager's default orientation stacks the rows vertically; it is set after
        // the adapter, within the same call.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or Wi-Fi network is also connected or connecting. For example, an active connection
     * of some other type with both of those down returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // getNetworkInfo can return null for a type the device does not support, which the
                // null checks below allow for.
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Mobile is tested first, but either transport alone is enough to return true.
                if (null != mobNetInfo && mobNetInfo.isConnectedOrConnecting()) {
                    return true;
                } else if (null != wifiInfo && wifiInfo.isConnectedOrConnecting()) {
                    return true;
                } else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder, so the caller must call show(). The title and "Ok" label are
     * literal strings, while the message comes from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, so dismissing the offline notice leaves the screen.
                finish();
            }
        });
        return builder;
    }
}

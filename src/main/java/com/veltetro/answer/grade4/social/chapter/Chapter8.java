/*
 * Shows one chapter's scanned page images as a scrolling list with native ads mixed in. onCreate
 * checks connectivity first and, when offline, shows a dialog whose OK button closes the activity.
 * It then builds a fixed list of SubjectData entries and wraps it in an ItemsAdapter. The
 * RecyclerView gets its adapter only later, from adsload, which the Mobile Ads initialization
 * callback calls, so mRecyclerView and itemsAdapter are assigned before initialization starts.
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

public class Chapter8 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The dialog is shown without waiting for the user, so onCreate keeps going and builds the
        // list even when offline; the activity closes only once OK is tapped.
        if (!isConnected(Chapter8.this)) buildDialog(Chapter8.this).show();
        else {

            setContentView(R.layout.chapter_main);

        }
        // Eleven entries in display order: five page images labelled 33Aag to 37Aag, then six
        // blank-image entries; each pairs an image URL with a label for ItemsAdapter.
        final ArrayList<SubjectData> dataList = new ArrayList<>();
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-vE1DZx9KrQY/XrdweHKJdQI/AAAAAAAAkMI/PHuMgH4obtIU328ERxrU4kDJYvXpCtavwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_33.jpg", "33Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-dVMFsG29ntw/XrdwernbdDI/AAAAAAAAkMM/oTDNXD0i7loesAlvSIxjPNopVE1lEzxQQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_34.jpg", "34Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-1aY4BmLnl_8/XrdwfyOP6EI/AAAAAAAAkMU/MshhTHRBNnQjdVt8ViIs_E4ydTVAvJoLQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_35.jpg", "35Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-hcafPuU6FGI/XrdwhefeGKI/AAAAAAAAkMg/wy_t4eu4GPguMsx_C9xZUu5stdWKVaWpwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_36.jpg", "36Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-ka0G49c1eWY/XrdwhYR3MHI/AAAAAAAAkMk/SykXOzJXxTEUcU6_pRP-9dtOig_lhpKkgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_37.jpg", "37Aag"));
        // The six blank entries share one image and the label blank; adding or removing one
        // changes the length of the list the ad wrapper receives.
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Kept in a field because adsload, run later from the initialization callback, attaches
        // the adapter to it.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Created here but not yet attached, so the list stays empty on screen until Mobile Ads
        // initialization completes and adsload runs.
        itemsAdapter = new ItemsAdapter(this, dataList);
        // Initialization runs asynchronously, and adsload is reached only from this listener once
        // it completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes each mediation adapter's name, description and latency to Logcat under
                // the tag MyApp; the map's contents do not affect what follows.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });

    }

    /**
     * Depends on both fields having been assigned in onCreate; after this runs the RecyclerView
     * shows the wrapped list in a vertical LinearLayoutManager.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit ID comes from the Native_Advanced_ID string resource, itemsAdapter is passed
        // in as the content adapter, "medium" is passed as the style string and 2 as the ad item
        // interval.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * NetworkInfo is also connected or connecting; for example, an active Ethernet-only link
     * passes the first test but fails the second, giving false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which the check
        // below turns into false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A null NetworkInfo counts as not connected; getNetworkInfo returns null for a type
            // the device lacks, such as mobile on a Wi-Fi-only tablet.
            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show(); the title
     * is a fixed literal and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes this activity whatever Context c was passed, because finish is called on
                // the enclosing activity.
                finish();

            }
        });


        return builder;
    }

}

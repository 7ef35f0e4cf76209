/*
 * Presents one chapter as a vertical list of image entries, each a SubjectData image address and
 * label, with native ads inserted by a wrapping adapter. onCreate sets the layout, warns and
 * offers to close when there is no connection, and fills an ArrayList that an ItemsAdapter wraps.
 * It then starts Mobile Ads initialization, and only the completion callback calls adsload, which
 * attaches the ad-wrapping adapter and layout manager to the RecyclerView. Until that callback
 * runs, the RecyclerView shows nothing. The two fields carry the view and the content adapter from
 * onCreate into that callback.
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

public class Chapter1 extends AppCompatActivity {

    /**
     * Read by adsload after initialization completes, so it must be assigned in onCreate before
     * MobileAds.initialize is called.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Being offline only adds the dialog, and the code below still builds the list and starts
        // ad initialization.
        if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // The list holds ten entries: four labeled chapter images in order, followed by six copies
        // of the blank image with the label blank.
        ArrayList<SubjectData> mSubjectData = new ArrayList<>();
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-cNLtlWnfuBw/Xrdwu4pJNeI/AAAAAAAAkOY/zmV2ZSI6OhgnWFNcMuVOeF0mfZYbM3e-QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_5.jpg", "5Aag"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-CEVW-NMOyKM/Xrdw6WEHpvI/AAAAAAAAkPs/lavYFAKUkxQ0OB-dPXS-BIJqbKK3f1K3wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_6.jpg", "6Aag"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-xWUeoryGcjA/XrdxCSbq7iI/AAAAAAAAkQo/nuRVYAMrT-o1P8VOBoNqiCfGkurkI4tOgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_7.jpg", "7Aag"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-mDJklLkdXZM/XrdxGpzO9aI/AAAAAAAAkRU/Nu_lcT502bEBgpoS94t6c5OyC0nT63gjACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_8.jpg", "8Aag"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, mSubjectData);


        // Each mediation adapter reported in the status map is logged with its description and
        // latency before adsload attaches the list, so ads and content appear together only after
        // this point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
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
     * Builds an AdmobNativeAdAdapter around itemsAdapter with the native ad unit id string
     * resource, the medium style and an interval of 2, and makes it the RecyclerView adapter under
     * a default vertical LinearLayoutManager.
     */
    private void adsload() {


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Adding the Ad to the Original Adapter

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Requires two things, an active network that is connected or connecting and a Wi-Fi or mobile
     * network in the same state; for example, an active connection of another type with both of
     * those down returns false.
     */
    public boolean isConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network skips the block, so the method returns the initial false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                connected = true;
            else
                connected = false;
        }
        return connected;
    }

    /**
     * Hands back a builder instead of a dialog, so a caller must call show(); the title is a fixed
     * escaped string and the body text is a string resource.
     */
    public AlertDialog.Builder
    buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // Pressing Ok calls finish on this activity; cancelling the dialog another way, allowed by
        // the builder's default cancelable setting, keeps the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });


        return builder;
    }

}

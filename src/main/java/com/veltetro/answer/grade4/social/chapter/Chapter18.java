/*
 * Lists one chapter's page images in a RecyclerView and inserts native ads among them. onCreate
 * checks connectivity with isConnected, fills a SubjectData list and starts the Mobile Ads SDK.
 * When start-up completes, the SDK callback runs adsload, which wraps ItemsAdapter in
 * AdmobNativeAdAdapter and attaches it to the view. With no connection, buildDialog's dialog is
 * shown and its button finishes the activity, while the rest of onCreate continues anyway.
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

public class Chapter18 extends AppCompatActivity {

    /**
     * Set in onCreate before the SDK starts, because adsload later reads it from the
     * initialization callback.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Gets its adapter and layout manager only inside adsload, so it shows nothing until the SDK
     * finishes starting.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // This branch only decides whether a dialog appears. The list building and ad setup after
        // it happen whether or not the device is online.
        if (isConnected(this))
            setContentView(R.layout.chapter_main);
        else
            buildDialog(this).show();


        // Eleven entries in display order: five page images, each with a short text such as
        // "73Aag", followed by six identical blank images labelled "blank".
        ArrayList<SubjectData> images = new ArrayList<>();
        images.add(new SubjectData("https://1.bp.blogspot.com/-rjWP7NR3XAk/XrdxEMlRneI/AAAAAAAAkQ4/u66FQTOVALgPqPQsz8CJT2uRtgqXmu39ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_73.jpg",  "73Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-VKZTYCDX80s/XrdxEZdqkZI/AAAAAAAAkQ8/_C7V9npfP_s2DdkxubJAkxNAYEDBxIeNACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_74.jpg", "74Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-w97Nl0j1v3s/XrdxEtgt2zI/AAAAAAAAkRA/2pk4X2S4e0Y5WV4euyTBdPZkiiSCPt-6wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_75.jpg", "75Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-aGGefl9QyDI/XrdxFEHCA3I/AAAAAAAAkRE/MJyAOgJPBDoIQau46VcL_aVpYX2IUZF6wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_76.jpg", "76Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-xlj2-LteeZ8/XrdxFcCWp8I/AAAAAAAAkRI/t-s8kjHDVAUJm9-WKBO71QrH8lyqezP8ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_77.jpg", "77Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Initialize RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Assigning both fields before MobileAds.initialize matters, because the completion
        // callback calls adsload, which uses both.
        itemsAdapter = new ItemsAdapter(this, images);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs every adapter reported by the SDK, with its description and latency, under
                // the tag MyApp. This is for debugging only; adsload is called after the loop
                // whatever the statuses say.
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
     * Called only from the initialization callback in onCreate. The second initialize call here
     * has an empty listener, so the builder code below runs at once without waiting on it.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wraps itemsAdapter using the ad unit ID from the Native_Advanced_ID string resource. The
        // "medium" style and an interval of 2 are passed to the builder, and their meaning is
        // defined in AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob adapter on the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView draws no rows, so the chapter pages become
        // visible only from here on.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network is connected or connecting and either the Wi-Fi or the
     * mobile network is connected or connecting as well. An active network of any other type, with
     * both of those down, yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null means there is no default network, which leads to false below.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Either lookup can return null on a device without that kind of network, so each one
            // is null-checked before use.
            NetworkInfo Wifi_connection = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo Mobile_connection = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((Mobile_connection != null && Mobile_connection.isConnectedOrConnecting()) || (Wifi_connection != null && Wifi_connection.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Hands back a builder that the caller must show. The title is fixed in the code and the
     * message is read from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this chapter activity when the button is pressed.
                finish();
            }
        });
        return builder;
    }
}

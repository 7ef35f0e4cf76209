/*
 * Shows one chapter's page images in a RecyclerView, with native ads mixed in through
 * AdmobNativeAdAdapter. onCreate checks connectivity with isConnected, builds a fixed list of
 * SubjectData entries and starts the Mobile Ads SDK. Only after the SDK reports that start-up is
 * complete does adsload wrap ItemsAdapter in the ad adapter and attach it to the RecyclerView.
 * When isConnected returns false, the dialog from buildDialog appears and its button closes the
 * activity, but the list and SDK setup still run underneath it.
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

public class Chapter17 extends AppCompatActivity {

    /**
     * Holds the page-list adapter. onCreate sets it before the SDK callback can run adsload, which
     * wraps it.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * This view has no adapter and no layout manager until adsload runs, so the list stays empty
     * until SDK initialization completes.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The code below runs in both cases. An offline result only puts the dialog on top; it
        // does not stop the list or the ad setup.
        if (isConnected(this))
            setContentView(R.layout.chapter_main);
        else
            buildDialog(this).show();


        // Fifteen entries, shown in this order: nine page images, each paired with a short text
        // such as "73Aag", then six copies of the same blank image labelled "blank".
        ArrayList<SubjectData> images = new ArrayList<>();
        images.add(new SubjectData("https://1.bp.blogspot.com/-rjWP7NR3XAk/XrdxEMlRneI/AAAAAAAAkQ4/u66FQTOVALgPqPQsz8CJT2uRtgqXmu39ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_73.jpg",  "73Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-VKZTYCDX80s/XrdxEZdqkZI/AAAAAAAAkQ8/_C7V9npfP_s2DdkxubJAkxNAYEDBxIeNACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_74.jpg", "74Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-w97Nl0j1v3s/XrdxEtgt2zI/AAAAAAAAkRA/2pk4X2S4e0Y5WV4euyTBdPZkiiSCPt-6wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_75.jpg", "75Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-aGGefl9QyDI/XrdxFEHCA3I/AAAAAAAAkRE/MJyAOgJPBDoIQau46VcL_aVpYX2IUZF6wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_76.jpg", "76Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-xlj2-LteeZ8/XrdxFcCWp8I/AAAAAAAAkRI/t-s8kjHDVAUJm9-WKBO71QrH8lyqezP8ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_77.jpg", "77Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-Xynhzem13yU/XrdxFtiGqjI/AAAAAAAAkRM/HdISBOlML4A6U4t4gxV3V0xOcI1N5vYyQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_78.jpg", "78Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-7_6forOcQro/XrdxGEPiz7I/AAAAAAAAkRQ/HwjVugZ3OSULkBo_YstN0NBneruZZQTDgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_79.jpg", "79Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-WM8Gi29lEjY/XrdxGwPz4wI/AAAAAAAAkRY/vO90HFLV6-AnxjMMAkejiRjhHxE6meTBwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_80.jpg", "80Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-KXvMFmC_2Eg/XrdxHGGazjI/AAAAAAAAkRc/EMcH5QOWlokJ57KYLB3nQNTjWXWbTpoGQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_81.jpg", "81Aag"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        images.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Initialize RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Both fields are filled before MobileAds.initialize is called below, so when the
        // completion callback runs adsload, both are already non-null.
        itemsAdapter = new ItemsAdapter(this, images);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes each mediation adapter's name, description and latency to the debug log
                // under the tag MyApp. This only aids diagnosis and has no effect on whether ads
                // load.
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
     * Builds the ad-wrapping adapter and attaches it to the list with a vertical
     * LinearLayoutManager. It is called only from the initialization callback in onCreate. The
     * second initialize call inside it has an empty listener, so the rest of the method does not
     * wait for that call.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit ID comes from the Native_Advanced_ID string resource and itemsAdapter
        // supplies the content rows. The "medium" style and an interval of 2 are handed to the
        // builder, and AdmobNativeAdAdapter decides how they are used.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob adapter on the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out nothing without a layout manager, so the rows first appear once
        // this line runs, after the adapter is set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if there is an active network that is connected or connecting, and the
     * Wi-Fi or the mobile network is also connected or connecting. For example, an active network
     * of another type with Wi-Fi and mobile both down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and the check below
        // turns that into false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo can return null when the device has no network of that type, so each
            // result is null-checked before isConnectedOrConnecting is called on it.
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
     * Returns the builder without showing it; the caller calls show(). The title is fixed text in
     * the code, while the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing the button ends this chapter activity.
                finish();
            }
        });
        return builder;
    }
}

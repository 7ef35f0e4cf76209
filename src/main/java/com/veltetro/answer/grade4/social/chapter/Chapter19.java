/*
 * Presents one chapter's page images in a RecyclerView with native ads placed among them. onCreate
 * checks connectivity with isConnected, builds a SubjectData list and starts the Mobile Ads SDK.
 * Once start-up is reported complete, adsload wraps ItemsAdapter in AdmobNativeAdAdapter and
 * attaches it to the view. If isConnected returns false, buildDialog's dialog is shown and its
 * button finishes the activity, while setup continues regardless.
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

public class Chapter19 extends AppCompatActivity {

    /**
     * Created in onCreate and read later by adsload when the SDK callback fires, so it must be set
     * before initialization starts.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Gets no adapter or layout manager until adsload runs, which leaves the screen empty until
     * then.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Only chooses whether the offline dialog appears. The list and the SDK start-up below run
        // in both cases.
        if (isConnected(this))
            setContentView(R.layout.chapter_main);
        else
            buildDialog(this).show();


        // Ten entries in display order: four page images, each with a short text such as "78Aag",
        // then six copies of one blank image labelled "blank".
        ArrayList<SubjectData> images = new ArrayList<>();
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

        // Both this field and itemsAdapter are assigned before MobileAds.initialize, because the
        // completion callback's call to adsload depends on them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, images);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's name, description and latency under the tag MyApp for
                // debugging. Loading continues with adsload after the loop no matter what the
                // statuses are.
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
     * Runs only from the SDK callback in onCreate. The extra initialize call has an empty
     * listener, so the rest of the method does not wait for it.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit ID is the Native_Advanced_ID string resource and itemsAdapter provides the
        // page rows. The "medium" style and an interval of 2 go to the builder, and
        // AdmobNativeAdAdapter defines their effect.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob adapter on the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Rows can only be drawn once a layout manager is set, so this is the point where the
        // pages first show.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if an active network is connected or connecting and either Wi-Fi or mobile is
     * connected or connecting too. Any other active network type, with both of those down, returns
     * false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null result means there is no default network, and that ends in false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // These lookups can be null on devices that lack that network type, so each is checked
            // before use.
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
     * Returns the builder unshown for the caller to display. The title is hard-coded and the
     * message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing this activity is the only action the button takes.
                finish();
            }
        });
        return builder;
    }
}

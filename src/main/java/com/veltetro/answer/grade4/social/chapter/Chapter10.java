/*
 * Lists one chapter's images in a RecyclerView as SubjectData entries, an image address with a
 * label, with native ads inserted around them. onCreate sets the layout, shows an Ok dialog that
 * closes the screen when no connection is found, builds the entries and the ItemsAdapter, and
 * begins Mobile Ads initialization. When initialization completes, the callback logs the adapter
 * states and calls adsload, which wraps the ItemsAdapter in an AdmobNativeAdAdapter and attaches
 * it. The RecyclerView and the content adapter are kept in fields so that this later callback can
 * reach them.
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

public class Chapter10 extends AppCompatActivity {

    /**
     * Set in onCreate and used by adsload inside the initialization callback, so it must be
     * assigned before initialization starts.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // The dialog appears on top, but onCreate keeps going when offline, so the list is still
        // built and ads are still initialized.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Nine entries in order: three labeled chapter images, then six blank entries that all use
        // the same image.
        ArrayList<SubjectData> mSubjectData = new ArrayList<>();
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-ykiSrKtbx6E/XrdwqrT1OXI/AAAAAAAAkNs/YSv8MVvIsx0csK4kfGCZ6xsnjXC6rLR8gCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_44.jpg", "44Aag"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-LMOmuX9-sCU/XrdwqnURjnI/AAAAAAAAkNo/kdI2KclP8QgjwjmYd2o9y2o4AvtdOJr_ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_45.jpg", "45Aag"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-ZtEVwzeV85A/XrdwrotLE-I/AAAAAAAAkN4/7AAUka5js1El93jywpFVmqmZNI-SDkAIgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_46.jpg", "46Aag"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, mSubjectData);


        // The callback logs the description and latency of every adapter in the status map, then
        // calls adsload; no adapter is set on the RecyclerView before this.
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
     * Combines the native ad unit id from resources, the content adapter, the medium style and an
     * ad item interval of 2 into an AdmobNativeAdAdapter, then installs it with a
     * LinearLayoutManager that lists items vertically by default.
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
     * Counts as connected only when the active network and at least one of Wi-Fi or mobile are
     * connected or connecting; if the active network is of another type while Wi-Fi and mobile are
     * missing or down, the result is false.
     */
    public boolean isConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, the null check leaves connected at its initial false.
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
     * Returns the configured builder unshown, so callers call show() themselves; the title is a
     * fixed escaped string and the message is a string resource.
     */
    public AlertDialog.Builder
    buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // Ok ends the activity; because the builder stays cancelable by default, closing the
        // dialog without Ok leaves the list screen running.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });


        return builder;
    }

}

/*
 * Shows one chapter as a vertical list of page images. onCreate first checks connectivity; when
 * offline it shows a dialog whose Ok button closes the activity. It then builds a fixed list of
 * SubjectData entries and wraps it in an ItemsAdapter. The list is not attached yet: the Mobile
 * Ads SDK is initialized first, and only its completion callback calls adsload, which wraps
 * itemsAdapter in a native-ad adapter and gives it to the RecyclerView. The fields itemsAdapter
 * and mRecyclerView carry state from onCreate into that callback, so both are assigned before
 * initialization is started.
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

public class Chapter11 extends AppCompatActivity {

    /**
     * Built in onCreate from the page list and read later by adsload, which wraps it instead of
     * attaching it directly.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Found in onCreate but given no adapter or layout manager until adsload runs, so the list
     * shows nothing until the ads SDK reports completion.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The list and ads setup below run in both branches; offline, the dialog sits over the
        // activity until its Ok button calls finish.
        if (!isConnected(Chapter11.this)) {
            buildDialog(Chapter11.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }



        // Each entry pairs an image URL with a label, and the adapter receives them in this order:
        // three numbered pages first, then six identical entries labelled "blank", nine items in
        // all.
        ArrayList<SubjectData> tImageList = new ArrayList<SubjectData>();

        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-ykiSrKtbx6E/XrdwqrT1OXI/AAAAAAAAkNs/YSv8MVvIsx0csK4kfGCZ6xsnjXC6rLR8gCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_44.jpg","44Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-LMOmuX9-sCU/XrdwqnURjnI/AAAAAAAAkNo/kdI2KclP8QgjwjmYd2o9y2o4AvtdOJr_ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_45.jpg","45Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-ZtEVwzeV85A/XrdwrotLE-I/AAAAAAAAkN4/7AAUka5js1El93jywpFVmqmZNI-SDkAIgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_46.jpg","46Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Both assignments come before MobileAds.initialize, so the completion callback that calls
        // adsload finds them set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter11.this, tImageList);

// Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one line per adapter the SDK reports, with its description and latency; get
                // always finds a value because each key comes from the same map's keySet.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Calling adsload here, inside the completion callback, defers the whole list
                // until the SDK is ready.
                adsload();
            }
        });




    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the native ad unit ID string
     * resource, the "medium" style label and an ad item interval of 2, then installs it with a
     * vertical LinearLayoutManager. It is only called from the initialization callback in
     * onCreate.
     */
    private void adsload(){
        MobileAds.initialize(Chapter11.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter11.this));

    }

    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network is also connected or connecting. For example, a null active network gives false, and
     * so does an active network while both Wi-Fi and mobile report down.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * Only configures the dialog and returns the builder, so the caller must call show. The title
     * is a fixed literal and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok finishes the whole activity instead of only dismissing the dialog.
                finish();
            }
        });

        return builder;
    }
}

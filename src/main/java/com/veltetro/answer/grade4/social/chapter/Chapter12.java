/*
 * Displays a chapter's page images in a vertical list whose adapter is installed only after the
 * Mobile Ads SDK finishes initializing. onCreate checks connectivity and, with no usable network,
 * shows a dialog that finishes the activity when confirmed. It then fills a SubjectData list and
 * wraps it in an ItemsAdapter. The SDK's completion callback logs each adapter's status and calls
 * adsload, which wraps itemsAdapter in a native-ad adapter and attaches it. Because adsload reads
 * itemsAdapter and mRecyclerView, both fields are set before MobileAds.initialize is called.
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

public class Chapter12 extends AppCompatActivity {

    /**
     * Holds the page adapter from onCreate until adsload wraps it for the RecyclerView.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Left without adapter and layout manager until adsload runs from the SDK callback, so nothing
     * is listed before that.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // No return follows the dialog, so list building and ad setup continue while it is
        // showing.
        if (!isConnected(Chapter12.this)) {
            buildDialog(Chapter12.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }



        // Pages 47 to 50 come first, followed by six identical entries labelled "blank". This
        // gives ten items, in the order the adapter shows them.
        ArrayList<SubjectData> tImageList = new ArrayList<SubjectData>();

        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-a6TxPeqiePg/XrdwspsrnEI/AAAAAAAAkOA/QbyRAUCf9iEqfg044KtmDt-vYlUFchK3gCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_47.jpg","47Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-Lxym9X1ccbw/Xrdws0D1EhI/AAAAAAAAkOE/Mw4a4b-p0LE3strIBEl39B_wKo10WIwnACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_48.jpg","48Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-bTrugeycP3M/XrdwuKniaSI/AAAAAAAAkOQ/WvtCoH9U414XA_aOMfb5xBzNTK42NkbWgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_49.jpg","49Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-7QY4943o4wU/XrdwvU5juxI/AAAAAAAAkOc/88sKAg4yp-gxWQqrpXrWAvNdsuMFe1MpQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_50.jpg","50Aag"));

        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Set before initialization begins, because the asynchronous completion callback reaches
        // these fields through adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter12.this, tImageList);

// Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per reported adapter, with name, description and latency;
                // statusMap.get cannot miss, since each key is taken from the map's own keySet.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list is attached only here, once the SDK says initialization is complete.
                adsload();
            }
        });




    }
    /**
     * Builds an AdmobNativeAdAdapter around itemsAdapter with the native ad unit ID string
     * resource, the "medium" style label and an ad item interval of 2. It then sets it and a
     * vertical LinearLayoutManager on the RecyclerView. It relies on itemsAdapter and
     * mRecyclerView having been assigned in onCreate.
     */
    private void adsload(){
        MobileAds.initialize(Chapter12.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter12.this));

    }

    /**
     * Gives true only if the active network is connected or connecting and, in addition, the Wi-Fi
     * or the mobile network is too. A null active network gives false. A connected active network
     * gives false when Wi-Fi and mobile both report down or null.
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
     * Returns a configured but unshown builder; onCreate calls show on it. The title is a fixed
     * literal and the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming the dialog ends this activity rather than just closing the dialog.
                finish();
            }
        });

        return builder;
    }
    }

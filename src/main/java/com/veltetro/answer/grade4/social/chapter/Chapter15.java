/*
 * Lists the page images of one chapter in a RecyclerView, with native ads placed between them. On
 * creation it tests the network and, if offline, shows a dialog whose OK button closes the
 * activity. It then builds the SubjectData list and its ItemsAdapter, and starts the Mobile Ads
 * SDK. The SDK's completion callback logs each adapter's status and hands off to adsload, which
 * wraps ItemsAdapter in an AdmobNativeAdAdapter and gives it to the RecyclerView. adsload depends
 * on both fields, which onCreate sets before starting the SDK.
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
import java.util.List;
import java.util.Map;

public class Chapter15 extends AppCompatActivity {
    /**
     * Created in onCreate and read in adsload, which wraps it in the ad adapter the list actually
     * displays.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Being offline only shows the dialog. Execution continues, so the items and the SDK
        // start-up below happen anyway.
        if (!isConnected(Chapter15.this))
            buildDialog(Chapter15.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // The list holds six pages in order, 63Aag to 68Aag, then six "blank" entries that reuse
        // one image URL, twelve entries in total.
        List<SubjectData> items = new ArrayList<SubjectData>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-9UOrWhnKVEM/Xrdw-iXdozI/AAAAAAAAkQM/WWyuD4pmrx0k2fOqrDi5n-oafRHB032xQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_63.jpg", "63Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-AD6jh2qpW0M/Xrdw_WUe_FI/AAAAAAAAkQQ/TDqlUrxjwk4PTvoCPmDaeiEKcw7ofKb5wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_64.jpg", "64Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-TRQCpjqNsyg/Xrdw_j06v2I/AAAAAAAAkQU/BcKU5-lSoWkzCcWLv4KNvcZ6j3rtJYoaQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_65.jpg", "65Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-_uejUnF_reM/XrdxApw49CI/AAAAAAAAkQY/M-vYcLneoucQPgjwEjVVsXiODVa5WH94QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_66.jpg", "66Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-g57QWHt7cz8/XrdxAySMXEI/AAAAAAAAkQc/g0sftU-pE2kEhNV0KvJyo8cSNBdyRuPYACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_67.jpg", "67Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-dDhY4hrKFec/XrdxBFg185I/AAAAAAAAkQg/viTgUjsjym86ORM_Du9mBwEHX9DFCh36QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_68.jpg", "68Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        // Initialize the Mobile Ads SDK, then attach the ad adapter once it is ready.
        MobileAds.initialize(Chapter15.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each key is an adapter class name. Its description and latency are logged under
                // the tag "MyApp".
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list is attached only here, so the screen shows no items until SDK
                // initialization reports completion.
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in a native-ad adapter configured with the Native_Advanced_ID string, the
     * "medium" layout and an ad item interval of 2, then sets it on the RecyclerView with a
     * default vertical LinearLayoutManager.
     */
    private void adsload() {
        // The empty listener means nothing is chained to this call, and the adapter is built right
        // after it returns.
        MobileAds.initialize(Chapter15.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter mAdmobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        // Set the AdmobNativeAdAdapter as the
        // adapter for your RecyclerView.
        mRecyclerView.setAdapter(mAdmobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Both checks must pass for true: an active network that is connected or connecting, and a
     * Wi-Fi or mobile network that is connected or connecting. With no active network the result
     * is false immediately.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo returns null for a network type the device lacks, hence the null
            // checks that follow.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Hands back an unshown builder, and onCreate calls show on it. The title is a fixed string
     * and the message is the R.string.text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing OK ends this activity instead of just closing the dialog.
                        finish();
                    }
                });
        return builder;
    }
}

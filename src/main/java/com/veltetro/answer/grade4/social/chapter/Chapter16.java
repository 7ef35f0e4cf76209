/*
 * Displays a chapter's page images as a scrolling list with native ads mixed in. onCreate first
 * tests connectivity and shows a closing dialog when offline. It then builds SubjectData items,
 * wraps them in ItemsAdapter and starts the Mobile Ads SDK. The SDK's completion callback logs
 * adapter statuses and calls adsload, which puts an AdmobNativeAdAdapter around ItemsAdapter and
 * attaches it. Because adsload reads both fields, they are assigned in onCreate before the SDK is
 * started.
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

public class Chapter16 extends AppCompatActivity {
    /**
     * The plain chapter adapter. adsload wraps it so that the RecyclerView shows it only through
     * the ad adapter.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // If offline, the dialog appears but onCreate continues, so the items and ads are still
        // set up behind it.
        if (!isConnected(Chapter16.this))
            buildDialog(Chapter16.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Four pages, 69Aag to 72Aag, come first, followed by six "blank" entries sharing one URL,
        // ten items in order.
        List<SubjectData> items = new ArrayList<SubjectData>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-LNIHb9LaPTo/XrdxBsEkaWI/AAAAAAAAkQk/__6k56XoapcNhxCiE9YaVTKGvmSMHVKUwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_69.jpg", "69Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-zx7N0TynCU0/XrdxCi8Gg3I/AAAAAAAAkQs/yoYqzVwRnvotZPMhBAq_Qq1_EHBFNrceACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_70.jpg", "70Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-A59nvHZtue8/XrdxCxzZXKI/AAAAAAAAkQw/gZfg06zGF4oYxbSBrsL50d_HX0WiQKPbACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_71.jpg", "71Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-5yhk2VvobAg/XrdxD9nr5QI/AAAAAAAAkQ0/AZ5YvaCsvRccfkn-2OvCu3hGG9Dv1A5fACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_72.jpg", "72Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        // Initialize the Mobile Ads SDK, then attach the ad adapter once it is ready.
        MobileAds.initialize(Chapter16.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys are adapter class names, each logged with its description and latency under
                // "MyApp".
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // No adapter or layout manager is set on the list before this point, so it stays
                // empty until initialization completes.
                adsload();
            }
        });

    }

    /**
     * Builds the native-ad wrapper from the Native_Advanced_ID string, the "medium" layout name
     * and ad item interval 2, then installs it with a vertical LinearLayoutManager.
     */
    private void adsload() {
        // The listener here is empty, so the wrapper below is created as soon as this call
        // returns.
        MobileAds.initialize(Chapter16.this, new OnInitializationCompleteListener() {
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
     * Returns true only if an active network is connected or connecting and the Wi-Fi or mobile
     * network also is. Other cases, including no active network at all, return false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder unshown. The caller shows it, and its message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK closes the activity itself, not just the dialog.
                        finish();
                    }
                });
        return builder;
    }
}

/*
 * Builds a list screen of thirteen image entries (seven numbered pages followed by six repeats of
 * one blank image) and shows it through an adapter that wraps ItemsAdapter for native ads. The
 * order of work matters. onCreate sets the layout and tests connectivity, showing a closing dialog
 * when offline. It then fills the dataset and stores the RecyclerView and ItemsAdapter in fields.
 * Only after MobileAds reports that initialization is complete does the callback log the mediation
 * status and call adsload, which attaches the wrapped adapter and the layout manager.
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

public class Chapter3 extends AppCompatActivity {
    /**
     * Filled in onCreate and used later from adsload inside the SDK callback, so its assignment
     * has to precede MobileAds.initialize.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the content adapter that adsload wraps; the RecyclerView itself only ever receives the
     * wrapping adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When isConnected is false, the dialog is shown but execution carries on, so the data and
        // ad setup below still happen; pressing Ok is what finishes the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Seven page entries labelled 9Aag to 15Aag come first, then six blank entries, giving 13
        // items in insertion order.
        final ArrayList<SubjectData> mDataset = new ArrayList<>();
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-SiutRmge2uM/XrdxHxKp3WI/AAAAAAAAkRg/9nZ5kHSgfgY7MMDQbsSpaiH8ElGtCDjPwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_9.jpg", "9Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-UjqUme3lVkk/XrdwHYh9yiI/AAAAAAAAkI8/mOTV7D-YbZcuKhss9BD4FaeAOWLLPvjjwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_10.jpg", "10Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-TbDErK_6DJc/XrdwGerEQWI/AAAAAAAAkI0/3OEXirZUJeY0BQLBxp-g4GXo_tTlAz3_QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_11.jpg", "11Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-ptJF5HDqif8/XrdwH6Xw0TI/AAAAAAAAkJM/Trm2MoKbO78tYel1kc5ZrusgQpnimaaegCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_12.jpg", "12Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-HgoM0RfyIf0/XrdwIYl5StI/AAAAAAAAkJU/bP9AnoIFBdgSMhSP4UKdWZ368EfrysgpACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_13.jpg", "13Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-KUIMRezyriI/XrdwJ_802LI/AAAAAAAAkJg/7H5Q2cy3LDg0ppWhY2gyhxNvEQMQ7p8HQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_14.jpg", "14Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-oHfcNkbK5Vo/XrdwKE1-MII/AAAAAAAAkJk/mQzwxQvWcG4FhpecsfyCFmSEWYfBbb3NACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_15.jpg", "15Aag"));

        // These six lines are identical: the same image URL and the label "blank" each time.
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // These fields must be ready before the initialize call below, because its completion
        // listener reaches them through adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, mDataset);
        // The list stays without an adapter or layout manager until this listener is invoked.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
// initialization
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Iterates the status map keys and writes one debug log line per adapter with its
                // description and latency; an empty map logs nothing and falls straight through to
                // adsload.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Calling adsload here ties attaching the list to the SDK having finished
                // initializing.
                adsload();
            }
        });
    }


    /**
     * Builds the ad-wrapping adapter around itemsAdapter and installs it on the RecyclerView. It
     * depends on onCreate having set both fields first.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The builder takes the native ad unit id from resources, the content adapter, the literal
        // "medium" and an interval of 2, and build() produces the adapter set below.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the adapter of the recyclerview instance to the wrapped adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);


        // A default LinearLayoutManager gives a vertical list; without a layout manager the
        // RecyclerView would not lay out any rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The check has three steps: there must be an active network, it must be connected or
     * connecting, and then either the mobile or the Wi-Fi network must be connected or connecting.
     * A null active network returns false at once.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // On devices lacking one of these transports the call can yield null, so both
                // results are null-checked before use.
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // The mobile network is checked before Wi-Fi; the first one found connected or
                // connecting returns true, and if neither is, the result is false.
                if (null != mobNetInfo && mobNetInfo.isConnectedOrConnecting()) {
                    return true;
                } else if (null != wifiInfo && wifiInfo.isConnectedOrConnecting()) {
                    return true;
                } else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Only configures the dialog and returns the builder; onCreate calls show() on it. The message
     * text and finish() use this activity rather than the passed context.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Ending the activity here is the only exit path offered when the device is
                // offline.
                finish();
            }
        });
        return builder;
    }
}

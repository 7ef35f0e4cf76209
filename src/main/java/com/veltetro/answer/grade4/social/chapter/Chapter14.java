/*
 * Shows one chapter's page images in a RecyclerView with native ads mixed in. onCreate checks
 * connectivity with isConnected and, when offline, shows the dialog from buildDialog. It then
 * fills a list of SubjectData entries (an image URL plus a label), wraps the list in ItemsAdapter
 * and starts the Mobile Ads SDK. When the SDK finishes starting, its callback logs each ad
 * adapter's status and calls adsload, which wraps ItemsAdapter in an AdmobNativeAdAdapter and
 * attaches it to the RecyclerView. Both fields are set before the SDK is started, and adsload
 * reads both, so that order must be kept.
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

public class Chapter14 extends AppCompatActivity {
    /**
     * The plain item adapter. The RecyclerView never uses it directly, only through the ad adapter
     * that adsload wraps around it.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop the rest of onCreate, so the list and ad setup below still run
        // behind it.
        if (!isConnected(Chapter14.this))
            buildDialog(Chapter14.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries keep their insertion order: six page images, 57Aag to 62Aag, then six "blank"
        // entries that share one URL, twelve items in all.
        List<SubjectData> items = new ArrayList<SubjectData>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-M1JTO0NEKEY/Xrdw2UrKp5I/AAAAAAAAkPU/UW9nQFU2-VQoo-gAmOunKVqiLE1OKLf9QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_57.jpg", "57Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-uinVM2a_R7c/Xrdw3-ZkX3I/AAAAAAAAkPg/OcAzf-aauMwxBhpwVoG5f_HQoYG9KJsmACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_58.jpg", "58Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-LeHXhfpLTyQ/Xrdw308GZSI/AAAAAAAAkPk/StSyMj_1QYkb89SoBKi8UX5tRr7AMVT6wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_59.jpg", "59Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-gcKLZiLyn4k/Xrdw7m4MQaI/AAAAAAAAkP4/obtCB1i7sUsq1jtZ9oHo9ajiR0qbQSUuQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_60.jpg", "60Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-fA-FtqOYbJ4/Xrdw8J-e5QI/AAAAAAAAkP8/ixIHjOJY4YEdE2MBfpKp2j38kXe604cxQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_61.jpg", "61Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-WmCfyZzUeE4/Xrdw9ActRHI/AAAAAAAAkQE/CRPRd6trWUcBna_Di3t_PVLx-H0LTezvQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_62.jpg", "62Aag"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        // Initialize the Mobile Ads SDK, then attach the ad adapter once it is ready.
        MobileAds.initialize(Chapter14.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys are adapter class names, and each entry's description and latency go to the
                // debug log under the tag "MyApp".
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Until this call the RecyclerView has no adapter or layout manager, so nothing is
                // listed before initialization completes.
                adsload();
            }
        });
    }

    /**
     * Builds the ad adapter from the ad unit ID string resource, the "medium" layout name and an
     * ad item interval of 2, then installs it with a vertical LinearLayoutManager.
     */
    private void adsload() {
        // Nothing waits on this call's empty listener, and the adapter below is built as soon as
        // it returns.
        MobileAds.initialize(Chapter14.this, new OnInitializationCompleteListener() {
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
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network also is. An active network of another type with neither of those up gives false.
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
     * Returns the builder without showing it, so the caller decides when it appears. The message
     * comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK finishes the whole activity rather than only dismissing the dialog.
                        finish();
                    }
                });
        return builder;
    }
}

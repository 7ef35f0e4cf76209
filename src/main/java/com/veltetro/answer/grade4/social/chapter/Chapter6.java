/*
 * Lists this chapter's page images in a RecyclerView with native ads mixed in, first checking for
 * a network connection. onCreate inflates chapter_main, shows a closing dialog when offline, fills
 * the item list and starts MobileAds initialization. Once initialization completes, its callback
 * logs each mediation adapter's status and calls adsload, which wraps the items adapter in an
 * AdmobNativeAdAdapter and sets it with a vertical layout manager on the list. adsload depends on
 * both fields that onCreate assigns beforehand.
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

public class Chapter6 extends AppCompatActivity {
    /**
     * Assigned in onCreate from chapter_main; receives its adapter and layout manager only in
     * adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries; the list shows it only through the ad adapter that wraps it.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate: the entries and ad setup proceed even offline, and
        // only tapping Ok ends the activity.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

// Fourteen entries in display order: eight page images labeled 25Aag to 32Aag, then six entries
// labeled blank that all use the same image URL.
ArrayList<SubjectData> items = new ArrayList<>();
items.add(new SubjectData("https://1.bp.blogspot.com/-pZuABt2Aai0/XrdwVPnlmQI/AAAAAAAAkLA/T8dib4C6xas0AZ-VdH51f-RE6tbNaE7wACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_25.jpg","25Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-Z83T_L8DMN0/XrdwV-R9KnI/AAAAAAAAkLE/Wvt4bOX5PFQdP6m7jGjLTHcExJM2sU0dwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_26.jpg","26Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-Y4Bv1483Nq8/XrdwWgJxMgI/AAAAAAAAkLM/Zvutws_etw8-DnqWFHJuBahLW29RUWUCgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_27.jpg","27Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-DMjuykiHBa8/XrdwYthBR1I/AAAAAAAAkLY/qohFd6FEDSgf7vmDKfpwWZtWtVbF4Z-3QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_28.jpg","28Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-kUdLaXZPXB4/XrdwYgM3x6I/AAAAAAAAkLc/U0mcHGJVGy0WDnoN6fBlpHIAfk6nGiZywCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_29.jpg","29Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-vmZetn8QEmo/XrdwaZDwkuI/AAAAAAAAkLw/jFvKaxA2kVwf3KAdomiDEnyUhqS1u-3WQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_30.jpg","30Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-AXFD_xtCzpA/XrdwbKr990I/AAAAAAAAkL0/Lhhmuy2iaOoD-qkaN2jzoa8ihU5JhTT5gCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_31.jpg","31Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-d4PEibDlBg8/XrdwcB_jk2I/AAAAAAAAkL8/-CZz0ap6HwwUqULxj7gk0FeyOkCcm9BigCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_32.jpg","32Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Assigned before initialization starts because the completion callback calls adsload,
        // which uses mRecyclerView and itemsAdapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // One log line per adapter in the status map, with name, description and latency
                // under the tag MyApp; an empty map skips the loop and adsload still runs.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Attaching the adapter waits for this callback, so the list stays empty until
                // MobileAds reports completion.
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Builder inputs are the Native_Advanced_ID string resource, the items adapter, the
        // "medium" argument and an ad interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager lays the entries and ads out as one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Both tests must pass: an active network that is connected or connecting, and a Wi-Fi or
     * mobile network that is connected or connecting. Either type lookup may be null, which counts
     * as down. Example: active network present, Wi-Fi down, mobile connecting returns true.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }//end isconnected
    /**
     * Builds the offline alert and leaves showing it to the caller; the title is a fixed string
     * and the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            // finish ends this activity when Ok is tapped.
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}

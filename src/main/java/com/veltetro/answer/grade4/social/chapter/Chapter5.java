/*
 * Shows one chapter's page images in a scrolling list with native ads mixed in, after checking for
 * a network connection. onCreate sets the layout, warns through a dialog when offline, builds the
 * item list and starts MobileAds initialization. The completion callback logs each mediation
 * adapter's status and then calls adsload, which wraps the items adapter in an
 * AdmobNativeAdAdapter and attaches it to the RecyclerView.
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

public class Chapter5 extends AppCompatActivity {
    /**
     * List found in chapter_main; it gets its adapter and layout manager only inside adsload,
     * never in onCreate.
     */
    private RecyclerView mRecyclerView;
    /**
     * Adapter over this chapter's entries; it is not set on the list directly but wrapped by the
     * ad adapter builder.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate keeps going, so the list and ad setup
        // still run; the activity ends only when the user taps Ok.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

// Ten entries in display order: four page images labeled 21Aag to 24Aag, then six entries labeled
// blank that share one image URL.
ArrayList<SubjectData> items = new ArrayList<>();
items.add(new SubjectData("https://1.bp.blogspot.com/-VrWZJarw0Eg/XrdwQtqciKI/AAAAAAAAkKc/KBCO8nUMktsT1CJCVwRhCMfQ-R694VffACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_21.jpg","21Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-Lbg6G-nnIws/XrdwSJf-AvI/AAAAAAAAkKo/UCYozcRJP8ciQpvF9pPh0zDDoGku24IUwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_22.jpg","22Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-uROq_W6rdNw/XrdwSlLGh8I/AAAAAAAAkKs/RiyuHbpNgC8qOBb5ASMJqxQ0kuECEbsuQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_23.jpg","23Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-bAyzyJq9E0I/XrdwTw8j19I/AAAAAAAAkK0/MDRs99p1Yx05RHx_WhN3fq1ir-JyB4nugCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_24.jpg","24Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Both fields must be assigned before MobileAds.initialize, because its callback calls
        // adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's name, description and latency under the tag MyApp; an empty
                // map logs nothing and still reaches adsload.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list gets its adapter only from here, so until initialization completes the
                // RecyclerView shows nothing.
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
        // The ad unit ID comes from the Native_Advanced_ID string resource; the builder also
        // receives the items adapter, the "medium" argument and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only when the active network is connected or connecting and the Wi-Fi or mobile network
     * is too; a null lookup counts as down. Example: no active network returns false without
     * checking either type.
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
     * Returns the offline alert unshown, so the caller must call show(); the message comes from
     * the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}

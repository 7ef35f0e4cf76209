/*
 * Presents this chapter's page images in a RecyclerView with native ads interleaved, after a
 * network check. onCreate sets chapter_main, shows a dialog that closes the activity when offline,
 * builds the entries and starts MobileAds initialization. The completion callback logs every
 * mediation adapter's status and calls adsload, which wraps the items adapter in an
 * AdmobNativeAdAdapter and attaches it with a vertical layout manager. The callback depends on
 * onCreate having assigned both fields first.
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

public class Chapter7 extends AppCompatActivity {
    /**
     * List from chapter_main; it gets an adapter and layout manager only once adsload runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Source of the chapter entries; wrapped by the ad adapter rather than set on the list itself.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return early, so the list and ad setup still run offline
        // until the user taps Ok.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

// Eleven entries in display order: five page images labeled 33Aag to 37Aag, followed by six
// entries labeled blank sharing a single image URL.
ArrayList<SubjectData> items = new ArrayList<>();
items.add(new SubjectData("https://1.bp.blogspot.com/-vE1DZx9KrQY/XrdweHKJdQI/AAAAAAAAkMI/PHuMgH4obtIU328ERxrU4kDJYvXpCtavwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_33.jpg","33Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-dVMFsG29ntw/XrdwernbdDI/AAAAAAAAkMM/oTDNXD0i7loesAlvSIxjPNopVE1lEzxQQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_34.jpg","34Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-1aY4BmLnl_8/XrdwfyOP6EI/AAAAAAAAkMU/MshhTHRBNnQjdVt8ViIs_E4ydTVAvJoLQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_35.jpg","35Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-hcafPuU6FGI/XrdwhefeGKI/AAAAAAAAkMg/wy_t4eu4GPguMsx_C9xZUu5stdWKVaWpwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_36.jpg","36Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-ka0G49c1eWY/XrdwhYR3MHI/AAAAAAAAkMk/SykXOzJXxTEUcU6_pRP-9dtOig_lhpKkgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_37.jpg","37Aag"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // These assignments precede MobileAds.initialize because its callback reaches adsload,
        // which reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs name, description and latency for each adapter under the tag MyApp; with an
                // empty map nothing is logged but adsload still runs.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Until this runs the RecyclerView has no adapter and shows nothing.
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
        // Takes the ad unit ID from the Native_Advanced_ID string resource and passes the items
        // adapter, the "medium" argument and an interval of 2.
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
     * Returns true only if the active network is connected or connecting and the Wi-Fi or mobile
     * network is as well; a null lookup counts as down. With no active network it returns false at
     * once.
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
     * Returns an unshown builder for the offline alert; the caller shows it, and its message is
     * the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            // Tapping Ok finishes this activity.
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}

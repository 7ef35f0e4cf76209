/*
 * Displays a chapter's scanned page images in a RecyclerView with native ads added through a
 * wrapping adapter. When onCreate finds no connection it shows a dialog that finishes the activity
 * on OK, but still goes on to build a fixed list of SubjectData entries and an ItemsAdapter around
 * it. Mobile Ads initialization is then started, and its completion callback logs adapter statuses
 * and calls adsload, which wraps itemsAdapter and attaches it; both fields are therefore set in
 * onCreate before that callback can read them.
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

public class Chapter9 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // show() returns at once, so the rest of onCreate runs even with no connection; the
        // activity ends only when the user taps OK.
        if (!isConnected(Chapter9.this)) buildDialog(Chapter9.this).show();
        else {

            setContentView(R.layout.chapter_main);

        }
        // Twelve entries in display order: six page images labelled 38Aag to 43Aag followed by six
        // blank-image entries, each pairing an image URL with its label.
        final ArrayList<SubjectData> dataList = new ArrayList<>();
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-LRcUAXCA-Cw/XrdwilXZL9I/AAAAAAAAkMs/PQSvfVvOyZkrer7vSXE-wAT7AwdMElI8wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_38.jpg", "38Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-TmkkmHbN1Nk/Xrdwj3hLQPI/AAAAAAAAkM4/AJ262qxWwXg5NePcnlZWwsnLi2VYqf_XQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_39.jpg", "39Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-HhPowQ-bEYM/XrdwlhjNsmI/AAAAAAAAkNE/5Ekjn7f6f90UZnJOF7omoh1k7HvukaOfgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_40.jpg", "40Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-6BQEXhzgEHQ/XrdwmyAiOkI/AAAAAAAAkNQ/cCCvH9ocKIMgWhCIZqBoNqdQoLEG3CkIACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_41.jpg", "41Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-7JzC3aP0pYs/XrdwnroGMpI/AAAAAAAAkNU/v8T96o9CnbQrzl76xeM7bQVRBmFQRr-ZQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_42.jpg", "42Aag"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-MVLcjsMu9_E/Xrdwouw4LOI/AAAAAAAAkNg/FCBBpFL0pu8_zB4VpsuCF8UOaaLi23toACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_43.jpg", "43Aag"));
        // All six blank entries use the same image and the label blank; changing how many there
        // are changes the item count handed to the ad wrapper.
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Stored as a field so adsload, called later from the initialization listener, can attach
        // the adapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Not attached here; until initialization finishes and adsload runs, the RecyclerView has
        // no adapter and shows nothing.
        itemsAdapter = new ItemsAdapter(this, dataList);
        // Initialization is asynchronous; the listener runs once it completes and is the only path
        // into adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs the name, description and latency of every mediation adapter under the tag
                // MyApp; nothing here changes the following call.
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
     * Needs mRecyclerView and itemsAdapter already assigned by onCreate; it sets the wrapped
     * adapter and a vertical LinearLayoutManager on the list.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Built from the Native_Advanced_ID string resource as ad unit ID, itemsAdapter as the
        // content adapter, the style string "medium" and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if the active network is connected or connecting and, in addition, the Wi-Fi
     * or mobile NetworkInfo is connected or connecting; an active Ethernet-only link, for example,
     * fails the second test and yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no default network this is null, and the condition below then returns false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Each NetworkInfo is null-checked because getNetworkInfo returns null for a network
            // type the device does not have, for instance mobile on a Wi-Fi-only tablet.
            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Hands back an unshown builder so the caller calls show(); the title is a fixed literal and
     * the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends this activity regardless of which Context was passed as c, since finish
                // belongs to the enclosing activity.
                finish();

            }
        });


        return builder;
    }

}

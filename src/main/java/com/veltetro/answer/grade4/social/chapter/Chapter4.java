/*
 * Presents eleven image entries (five numbered pages plus six copies of a blank image) in a
 * RecyclerView whose adapter is wrapped for native ads. In onCreate, the layout is set,
 * connectivity is checked, and a dialog that closes the activity appears when offline. The
 * dataset, RecyclerView and ItemsAdapter are prepared next. The RecyclerView is wired up only
 * inside the MobileAds initialization callback. That callback logs each adapter status and hands
 * off to adsload, which reads the two fields set earlier and installs the wrapping adapter with a
 * LinearLayoutManager.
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

public class Chapter4 extends AppCompatActivity {
    /**
     * Set in onCreate before the SDK starts; adsload later uses it from the initialization
     * callback to install the adapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain content adapter; adsload wraps it, and only the wrapper is given to the
     * RecyclerView.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the offline dialog does not return from onCreate, so everything below still
        // executes; the activity closes only when Ok is tapped.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Five page entries, 16Aag to 20Aag, are added first, then six blank ones: 11 items in
        // insertion order.
        final ArrayList<SubjectData> mDataset = new ArrayList<>();
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/--6abgmwVO9E/XrdwLP8uO_I/AAAAAAAAkJs/CiZk9jp-bt8ttyJtXwvJ9UgwIxZt7zW7QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_16.jpg", "16Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-An6BsvcOjrg/XrdwMspVbrI/AAAAAAAAkJ4/QhmylTgdej0_ojwQhsWInCZwS2vQQHFEQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_17.jpg", "17Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-7SOfsEWvkgM/XrdwNF4Z43I/AAAAAAAAkJ8/UrOQIIhtID4S7B2X7Dc5w5WdYYtmJc_7ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_18.jpg", "18Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-xat4CpF1kzg/XrdwOHHNUCI/AAAAAAAAkKE/BfPiDwXWiWYEsUTz1aREzaSumPBhfAj4QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_19.jpg", "19Aag"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-Vm4dPhXVVSI/XrdwPncWZrI/AAAAAAAAkKU/utp8g5Yt86ExBOh1MwSDt3mHVtQ19CXTACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_20.jpg", "20Aag"));

        // The six placeholder lines repeat one image URL with the label "blank".
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mDataset.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Assigned ahead of MobileAds.initialize because its completion listener reads both fields
        // through adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, mDataset);
        // The RecyclerView shows nothing until this callback runs and adsload attaches an adapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
// initialization
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per entry in the status map, with its key, description and
                // latency; with no entries it goes straight on to adsload.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Attaching the list here means it is set up only after the SDK has signalled
                // completion.
                adsload();
            }
        });
    }


    /**
     * Wraps itemsAdapter in the native-ad adapter and sets it plus a layout manager on the
     * RecyclerView; it assumes onCreate already filled both fields.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The builder is given the ad unit id string resource, itemsAdapter, "medium" and an
        // interval of 2; build() returns the adapter installed below.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the adapter of the recyclerview instance to the wrapped adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);


        // The default LinearLayoutManager orientation is vertical; the RecyclerView needs a layout
        // manager before it can place any rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns false when no network is active or the active one is neither connected nor
     * connecting. Otherwise it returns true if the mobile network is connected or connecting,
     * falling back to Wi-Fi, and false if neither is.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // Either lookup may come back null when the device has no such transport; the
                // conditions below test for null before calling methods on them.
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // A connected-or-connecting mobile network returns true before Wi-Fi is consulted,
                // and either one alone is sufficient.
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
     * The caller receives a configured but unshown builder and must call show() itself. The
     * message comes from a string resource, and the title and button label are literals.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Finishing here closes the screen whenever the user acknowledges the offline
                // notice.
                finish();
            }
        });
        return builder;
    }
}

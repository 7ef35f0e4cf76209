/*
 * Presents a chapter as a vertical list of page images, with the list adapter attached only after
 * the Mobile Ads SDK finishes initializing. onCreate tests connectivity and, if it fails, shows a
 * dialog whose Ok button finishes the activity. It then builds the SubjectData list, wraps it in
 * an ItemsAdapter and starts SDK initialization. The completion callback logs each adapter's
 * status and calls adsload, which wraps itemsAdapter in a native-ad adapter and installs it on the
 * RecyclerView. The two fields are the only state shared between onCreate and that callback, and
 * both are assigned before initialization starts.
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

public class Chapter13 extends AppCompatActivity {

    /**
     * Created in onCreate from the page list and never set on the RecyclerView directly; adsload
     * passes it into the native-ad adapter instead.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Looked up in onCreate; its adapter and layout manager are set only in adsload, so it stays
     * empty until the SDK callback fires.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Setup continues after this check whatever its result; offline, the dialog covers the
        // activity until Ok calls finish.
        if (!isConnected(Chapter13.this)) {
            buildDialog(Chapter13.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }



        // Entries stay in insertion order: pages 51 to 56 first, then six identical entries
        // labelled "blank", twelve items in total.
        ArrayList<SubjectData> tImageList = new ArrayList<SubjectData>();

        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-t6BFjJ-firM/XrdwxLZmpuI/AAAAAAAAkOo/tji49DizuXEav4BMVB3UrtWQWubYSYrmQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_51.jpg","51Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-yxOPn_gOzcs/XrdwyPqJkyI/AAAAAAAAkOw/RV3f7IOJemUqdNMW-2d1YYEJq4ayS2J8QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_52.jpg","52Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-uQYwcGUn2sE/XrdwyqEcc-I/AAAAAAAAkO0/lSpo5NE8BJQNWqfI1ftZQIwMdvx4_ezegCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_53.jpg","53Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-VcpDLj4Q8qE/XrdwzyVd_WI/AAAAAAAAkPA/2hzOd0dP4bElW0yjcgzHJX_CxwVYIK4uwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_54.jpg","54Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-AwPQO40cDgU/Xrdw0sBPCiI/AAAAAAAAkPI/ilFn5CgxclMquHALjkpsWtjP_YeqJ2FDACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_55.jpg","55Aag"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-Pb2xix-AZvE/Xrdw023GM3I/AAAAAAAAkPM/QTuzLA5BsP8Gfc8P_mf861CLDuNyAF7OgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.46.30_56.jpg","56Aag"));

        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        tImageList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // Both fields must be assigned before MobileAds.initialize, because its completion
        // callback calls adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter13.this, tImageList);

// Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes a debug line for each adapter in the status map, giving its name,
                // description and latency; each lookup succeeds because keys come from the same
                // map's keySet.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after the logging loop, so the list appears only once the SDK has reported
                // completion.
                adsload();
            }
        });




    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter configured with the native ad unit ID string
     * resource, the "medium" style label and an ad item interval of 2. It then assigns that
     * adapter and a vertical LinearLayoutManager to the RecyclerView. It is called only from the
     * initialization callback in onCreate, after both fields are set.
     */
    private void adsload(){
        MobileAds.initialize(Chapter13.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter13.this));

    }

    /**
     * Two checks must both pass. The active network must be connected or connecting, and Wi-Fi or
     * mobile must be connected or connecting. A null active network returns false at once. A
     * connected active network still returns false when Wi-Fi and mobile are both null or down.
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
     * Only prepares the dialog and returns the builder for the caller to show. The title is a
     * fixed literal and the message text comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The Ok button finishes this activity, not just the dialog.
                finish();
            }
        });

        return builder;
    }
    }

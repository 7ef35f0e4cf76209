// Stand-in for the Google Mobile Ads SDK (an ad service that no registry here serves): no network;
// initialization completes on the main thread with this stand-in's own adapter status.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdapterStatus status = new AdapterStatus("Stand-in ads SDK, no network",
                    (int) (SystemClock.uptimeMillis() - start));
            listener.onInitializationComplete(new InitializationStatus(
                    Collections.singletonMap(MobileAds.class.getName(), status)));
        });
    }
}

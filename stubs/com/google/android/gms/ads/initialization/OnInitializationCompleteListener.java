// Stand-in for the Google Mobile Ads SDK's listener (see MobileAds in stubs/).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

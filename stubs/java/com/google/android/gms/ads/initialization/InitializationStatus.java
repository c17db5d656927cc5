// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt): it has
// no ad to give, so every load answers onAdFailedToLoad and the app takes its no-ad branch.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

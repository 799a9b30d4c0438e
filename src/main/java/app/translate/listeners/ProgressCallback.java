/*
 * Ad listener that calls the static reloadInterstitialAd for its fragment when an interstitial
 * closes and also when one fails to load, so a new ad request follows either outcome.
 */
package app.translate.listeners;

import com.google.android.gms.ads.AdListener;
import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

public class ProgressCallback extends AdListener {

	public final TranslateFragment fragment;
	public ProgressCallback(TranslateFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onAdClosed() {

		TranslateFragment.reloadInterstitialAd(fragment);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		TranslateFragment.reloadInterstitialAd(fragment);
	}
}

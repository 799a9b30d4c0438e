package app.translate.listeners;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import c.b.b.b.a.b_2;

/**
 * Both overrides reload the interstitial, so errorCode never changes what happens.
 */
public class ProgressCallback extends b_2 {

	public final TranslateFragment fragment;
	public ProgressCallback(TranslateFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void a() {

		TranslateFragment.reloadInterstitialAd(fragment);
	}

	@Override
	public void a(int errorCode) {
		TranslateFragment.reloadInterstitialAd(fragment);
	}
}

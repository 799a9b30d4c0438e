/*
 * Runnable that loads the banner ad for its fragment through the static
 * TranslateFragment.loadBannerAd each time it runs.
 */
package app.translate.listeners;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

public class TranslateFragmentRunnable implements Runnable {
	public final TranslateFragment fragment;
	public TranslateFragmentRunnable(TranslateFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void run() {
		TranslateFragment.loadBannerAd(fragment);		
	}

}

/*
 * Click handler that checks for a connected network and shows a toast asking to enable the
 * connection if there is none. Otherwise it starts an EnToDeTranslateTask on the input text, hides
 * the keyboard, may show an interstitial ad, and sets selectedLanguage to LAN_2.
 */
package app.translate.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import sba.english.german.R;

public class TranslateButtonListener implements View.OnClickListener  {
	public final TranslateFragment fragment;
	public TranslateButtonListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}		
		
	@Override
	public void onClick(View view) {
		
		ConnectivityManager connectivityManager = (ConnectivityManager) fragment.getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean networkAvailable = false;
		// Scans every network the manager reports and stops at the first one in the CONNECTED
		// state; a null manager or a null list leaves networkAvailable false.
		if (connectivityManager != null) {
			NetworkInfo[] connectionInfomation = connectivityManager
					.getAllNetworkInfo();
			if (connectionInfomation != null) {
				for (int i = 0; i < connectionInfomation.length; i++) {
					if (connectionInfomation[i].getState() == NetworkInfo.State.CONNECTED) {
						networkAvailable = true;
						break;
					}
				}
			}
		}

		if (networkAvailable == false) {
			Toast.makeText(
					fragment.getActivity(),
					fragment.getResources().getString(
							R.string.internetEnableConnection),
					Toast.LENGTH_SHORT).show();
		} else {
			// EnToDeTranslateTask is an inner class, so it is created through the fragment
			// instance.
			TranslateFragment.EnToDeTranslateTask translateTask = fragment.new EnToDeTranslateTask();
			translateTask.execute(fragment.inputEditText.getText().toString());
			fragment.hideKeyboard();
			
			// With adInterval 3, clicks 1, 3, 6 and 9 show an ad: the zero check covers the first
			// click, and the modulo test runs on the count after it is incremented. adInterval
			// must not be 0, because int % 0 throws ArithmeticException.
			if(fragment.translateCount == 0){
				fragment.showInterstitialAd();
			}
			
			fragment.translateCount++;			
			if(fragment.translateCount % fragment.adInterval == 0){
				fragment.showInterstitialAd();
			}
			
			fragment.selectedLanguage = TranslateFragment.Language.LAN_2;
		}
		
	}	
}

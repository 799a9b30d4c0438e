/*
 * Click handler that starts voice input by passing its final fragment to the static
 * TranslateFragment.startVoiceInput; it keeps no other state.
 */
package app.translate.listeners;

import android.view.View;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

public class FragmentSecondaryClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		TranslateFragment.startVoiceInput(fragment);
	}

	public final TranslateFragment fragment;
	public FragmentSecondaryClickListener(TranslateFragment fragment){
		this.fragment = fragment;
	}
	
}

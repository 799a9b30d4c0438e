/*
 * The fragment field is final and set once in the constructor declared after onClick; Java allows
 * that order, so onClick always uses the constructor's argument.
 */
package app.translate.listeners;

import android.view.View;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

/**
 * Every click forwards the stored fragment to the static TranslateFragment.translateInput.
 */
public class FragmentActionClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		TranslateFragment.translateInput(fragment);
	}

	public final TranslateFragment fragment;
	public FragmentActionClickListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}

}

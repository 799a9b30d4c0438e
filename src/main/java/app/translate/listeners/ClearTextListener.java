/*
 * Click handler that empties both the input and output text fields of its TranslateFragment.
 */
package app.translate.listeners;

import android.view.View;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

public class ClearTextListener implements View.OnClickListener  {
	public final TranslateFragment fragment;
	public ClearTextListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.inputEditText.setText("");
		fragment.outputEditText.setText("");
	}
}

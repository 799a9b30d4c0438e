/*
 * Click handler that reads the output field aloud through speakText, using whatever
 * selectedLanguage holds at click time.
 */
package app.translate.listeners;

import android.view.View;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

public class TranslateTextListener implements View.OnClickListener {

	public final TranslateFragment fragment;
	public TranslateTextListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		// selectedLanguage is left unchanged; TranslateButtonListener sets LAN_2 after each
		// translation.
		fragment.speakText(fragment.outputEditText.getText().toString());
	}
}

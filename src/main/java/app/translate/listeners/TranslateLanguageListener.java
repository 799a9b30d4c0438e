package app.translate.listeners;

import android.view.View;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

public class TranslateLanguageListener implements View.OnClickListener
{
	public final TranslateFragment fragment;
	public TranslateLanguageListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Set before speakText, so anything it reads from selectedLanguage already sees LAN_1.
		// The last translation's language is put back after, for the output speak icon.
		TranslateFragment.Language outputLanguage = fragment.selectedLanguage;
		fragment.selectedLanguage = TranslateFragment.Language.LAN_1;
		fragment.speakText(fragment.inputEditText.getText().toString());
		fragment.selectedLanguage = outputLanguage;
	}
	
}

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
		fragment.selectedLanguage = TranslateFragment.Language.LAN_1;
		fragment.speakText(fragment.inputEditText.getText().toString());
	}
	
}

/*
 * Text-to-speech completion callback that dismisses the fragment's audio progress dialog when an
 * utterance finishes. The utteranceId is ignored, so each completed utterance triggers a dismiss,
 * and any exception from dismissing is swallowed.
 */
package app.translate.listeners;

import android.speech.tts.TextToSpeech;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

public class UtteranceDismissListener implements
TextToSpeech.OnUtteranceCompletedListener {
	
	public final TranslateFragment fragment;
	public UtteranceDismissListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onUtteranceCompleted(String utteranceId) {
		try {
			fragment.audioProgressDialog.dismiss();
		} catch (Exception ex) {
			// the dialog may already be gone
		}
	}
}

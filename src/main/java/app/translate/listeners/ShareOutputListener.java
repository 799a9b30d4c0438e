/*
 * Shares the translation shown in TranslateFragment's output field with another app the user
 * picks. It keeps the fragment, so each click reads the field at that moment and starts the
 * chooser through it.
 */
package app.translate.listeners;

import android.content.Intent;
import android.view.View;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import sba.english.german.R;

public class ShareOutputListener implements View.OnClickListener {
	public final TranslateFragment fragment;
	public ShareOutputListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Sends the output text as plain text through the system chooser.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The text is read at click time, so an empty output field shares an empty message.
		intent.putExtra(Intent.EXTRA_TEXT, fragment.outputEditText.getText().toString());
		fragment.startActivity(Intent.createChooser(intent,
				fragment.getResources().getString(R.string.shareChooserTitle)));
	}
}

/*
 * Click handler that puts the fragment's output text on the system clipboard as plain text and
 * confirms with a short toast.
 */
package app.translate.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prilezo.translator.newgermanenglishtranslator.ui.home.TranslateFragment;

import sba.english.german.R;

public class CopyTextListener implements View.OnClickListener {
	public final TranslateFragment fragment;
	public CopyTextListener(TranslateFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		// getActivity() is used without a null check, so the fragment must be attached when the
		// click arrives.
		ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(
				Context.CLIPBOARD_SERVICE);
		// The same text serves as the clip's label and its content; an empty output still replaces
		// the clipboard with an empty clip.
		ClipData clip = ClipData
				.newPlainText(fragment.outputEditText.getText().toString(), fragment.outputEditText.getText()
						.toString());
		clipboard.setPrimaryClip(clip);

		Toast.makeText(
				fragment.getActivity(),
				fragment.getResources().getString(
						R.string.copySuccessMessgage),
				Toast.LENGTH_SHORT).show();
	}
}

package zw.co.mobility.commons;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Stops the prompt for good, as RateItClickListener does, without opening the store.
 */
class NoThanksClickListener implements View.OnClickListener {
	private final SharedPreferences.Editor editor;
	private final Dialog dialog;

	NoThanksClickListener(SharedPreferences.Editor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (editor != null) {
			editor.putBoolean("dont_show_again", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}

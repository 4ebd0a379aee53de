package zw.co.mobility.commons;

import android.app.Dialog;
import android.view.View;

/**
 * Only closes the rating dialog; the launch counter goes on, so the prompt comes back.
 */
class RemindMeClickListener implements View.OnClickListener {
	private final Dialog dialog;

	RemindMeClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

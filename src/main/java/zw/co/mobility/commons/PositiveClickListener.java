/*
 * Handles an alert dialog's positive button: it runs the optional ConfirmCallback's onPositive and
 * then always finishes the activity that showed the dialog.
 */
package zw.co.mobility.commons;

import android.app.Activity;
import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback listener;
	private final Activity activity;
	
	PositiveClickListener(ConfirmCallback listener, Activity activity) {
		this.listener = listener;		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(listener != null) {
			listener.onPositive();
		}
		
		// Runs even with a null callback, so a plain showAlert also closes the activity when its
		// positive button is pressed.
		activity.finish();
	}
}

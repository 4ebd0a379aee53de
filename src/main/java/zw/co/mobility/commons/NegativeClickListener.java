/*
 * Forwards an alert dialog's negative button to an optional ConfirmCallback. Unlike the positive
 * listener, it leaves the activity open.
 */
package zw.co.mobility.commons;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback listener;
	
	NegativeClickListener(ConfirmCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(listener != null) {
			listener.onNegative();
		}
	}
}

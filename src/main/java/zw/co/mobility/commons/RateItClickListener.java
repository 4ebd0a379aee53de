/*
 * Handles the rating dialog's rate button: it opens the store page for the app, marks the rater as
 * done and closes the dialog.
 */
package zw.co.mobility.commons;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateItClickListener implements View.OnClickListener {
	private final Context context;
	private final SharedPreferences.Editor editor;
	private final Dialog dialog;
	
	RateItClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
		this.context = context;		
		this.editor = editor;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Get package
		String appPackageName = AppRater.appContext.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
		// Uses the market URI when some app can handle it; otherwise falls back to the store's web
		// page for the same package id.
		if(IntentUtils.canHandle(context, intent)) {
			context.startActivity(intent);
		} else {
			IntentUtils.openUrl(context, "http://play.google.com/store/apps/details?id=" + appPackageName);
		}
		
		// Marks the rater as done so checkAndShowRating returns early from then on; commit also
		// writes any other pending edits on this editor.
		if (editor != null) {
			editor.putBoolean("dont_show_again", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}

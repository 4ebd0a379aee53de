/*
 * Decides on each call whether to show the in-app rating dialog, keeping its state in the private
 * "app_rater" preferences: a launch counter, the first-launch time and a dont_show_again flag.
 * checkAndShowRating counts the launch and calls showRateDialog once at least 7 launches and 3
 * days since the first launch have passed. showRateDialog builds the dialog from LayoutResources
 * and IdResources and gives its buttons the same preferences editor. The static appContext is set
 * by checkAndShowRating and read later by showRateDialog and RateItClickListener, so
 * checkAndShowRating must run first.
 */
package zw.co.mobility.commons;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AppRater {
	/**
	 * Overwritten on every checkAndShowRating call; it stays null until that method has run once
	 * in the process.
	 */
	static Context appContext;

	public static void checkAndShowRating(Context context) {
		// Get preferences
		appContext = context;
		final SharedPreferences prefs = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
		
		// Returns before the counter is touched, so once the flag is stored, launches are no
		// longer counted and the dialog never appears.
		if (prefs.getBoolean("dont_show_again", false)) {
			return;
		}
		
		// The same editor is handed to the dialog, whose rate button later puts dont_show_again on
		// it and commits again.
		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		// Stores the previous count plus one: the first launch stores 1 and the seventh stores 7.
		editor.putLong("launch_count", launch_count);
		
		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_first_launched", 0);
		// Zero is the default for a missing key, so it marks the first run; the current time is
		// stored once and kept on later calls.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_first_launched", date_firstLaunch);
		}
		
		final long MIN_LAUNCH_DAYS = 3;
		final long MIN_LAUNCH_COUNT = 7;
		// The product is computed in long because MIN_LAUNCH_DAYS is long: 3 * 24 * 60 * 60 * 1000
		// = 259,200,000 ms after the first launch.
		final long MIN_LAUNCH_TIME = date_firstLaunch + MIN_LAUNCH_DAYS * 24 * 60 * 60 * 1000; // days in milliseconds
		final long currentTime = System.currentTimeMillis();
		
		// Wait at least X days before opening
		if (launch_count >= MIN_LAUNCH_COUNT && currentTime >= MIN_LAUNCH_TIME) {
			// Both thresholds must hold, so a seventh launch on day 1 shows nothing. After both
			// are met, the dialog shows on every later launch until dont_show_again is stored.
			showRateDialog(context, editor);
		}

		// dialog.show does not wait for a button press, so the new count and first-launch time are
		// committed before any click.
		editor.commit();				
	}

	/**
	 * Needs appContext already set. The app label must be a string resource, because labelRes is 0
	 * for a literal label and getString would then fail.
	 */
	@SuppressWarnings("deprecation")
	public static void showRateDialog(Context context, SharedPreferences.Editor editor) {
		
		String appName = appContext.getString(appContext.getApplicationInfo().labelRes);
        int style = VersionUtils.supportsDeviceDefaultTheme() ? android.R.style.Theme_DeviceDefault_Dialog: android.R.style.Theme_Dialog;        
		final Dialog dialog = new Dialog(context, style);
		dialog.setTitle("Rate * " + appName);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(LayoutResources.dialog_rating, null);
		TextView tv = (TextView) layout.findViewById(IdResources.prompt);
		tv.setText("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!");

		Button b1 = (Button) layout.findViewById(IdResources.rate_it);
		b1.setText("Rate " + appName);
		b1.setOnClickListener(new RateItClickListener(context, editor, dialog));

		Button b2 = (Button) layout.findViewById(IdResources.remind_me);
		b2.setOnClickListener(new RemindMeClickListener(dialog));

		Button b3 = (Button) layout.findViewById(IdResources.no_thanks);
		b3.setOnClickListener(new NoThanksClickListener(editor, dialog));

		dialog.setContentView(layout);
		dialog.show();
	}
}

package zw.co.mobility.commons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the platform's activities for links, phone numbers and sharing.
 */
public class IntentUtils {

	/**
	 * True when at least one installed activity takes the intent.
	 */
	public static boolean canHandle(Context context, Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Opens the dialler with the number filled in; the user places the call.
	 */
	public static void dialNumber(Context context, String number) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	public static void share(Context context, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, "Share via"));
	}
}

package zw.co.mobility.commons;

import android.os.Build;

/**
 * Answers questions about the platform version the app runs on.
 */
public class VersionUtils {

	/**
	 * The DeviceDefault themes arrived with Ice Cream Sandwich.
	 */
	public static boolean supportsDeviceDefaultTheme() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
}

// Stand-in for the system bar tint manager (com.b.a.a): colours the status and navigation bars through the platform Window.
package com.b.a;

import android.app.Activity;

public class a {

	private final Activity activity;
	private boolean statusBarTint;
	private boolean navigationBarTint;

	public a(Activity activity) {
		this.activity = activity;
	}

	/** Tint the status bar. */
	public void a(boolean enabled) {
		statusBarTint = enabled;
	}

	/** Tint the navigation bar. */
	public void b(boolean enabled) {
		navigationBarTint = enabled;
	}

	/** The tint colour. */
	public void a(int color) {
		if (statusBarTint) {
			activity.getWindow().setStatusBarColor(color);
		}
		if (navigationBarTint) {
			activity.getWindow().setNavigationBarColor(color);
		}
	}
}

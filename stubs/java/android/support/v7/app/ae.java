// Stand-in for the support library's activity base (android.support.v7.app.ae): a plain platform Activity.
package android.support.v7.app;

import android.app.Activity;

public class ae extends Activity {

	/** Requests a window feature; call before the content is set. */
	public boolean a(int featureId) {
		return requestWindowFeature(featureId);
	}

	/** The action bar, through the platform's own. */
	public a b() {
		return new a(getActionBar());
	}
}

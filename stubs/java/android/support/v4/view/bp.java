// Stand-in for a support library container (android.support.v4.view.bp) that the font code walks: a platform ViewGroup.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class bp extends ViewGroup {

	public bp(Context context) {
		super(context);
	}
}

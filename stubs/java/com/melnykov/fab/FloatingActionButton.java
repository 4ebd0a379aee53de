// Stand-in for the FloatingActionButton widget: a platform Button that shows and hides.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Is it shown. */
	public boolean a() {
		return getVisibility() == VISIBLE;
	}

	/** Show. */
	public void a(boolean animate) {
		setVisibility(VISIBLE);
	}

	/** Hide. */
	public void b(boolean animate) {
		setVisibility(GONE);
	}
}

// Stand-in for the FloatingActionButton widget: a platform Button that shows and hides.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isVisible() {
		return getVisibility() == VISIBLE;
	}

	public void show(boolean animate) {
		setVisibility(VISIBLE);
	}

	public void hide(boolean animate) {
		setVisibility(GONE);
	}
}

// Stand-in for the support library's DrawerLayout: a FrameLayout whose child with a horizontal layout_gravity is the drawer, shown or hidden.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private View drawer() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
			if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		closeDrawers();
	}

	/**
	 * The gravity is ignored in this stub; the support library checks the drawer at the given
	 * gravity.
	 */
	public boolean isDrawerOpen(int gravity) {
		View drawer = drawer();
		return drawer != null && drawer.getVisibility() == VISIBLE;
	}

	public void openDrawer(int gravity) {
		View drawer = drawer();
		if (drawer != null) {
			drawer.setVisibility(VISIBLE);
		}
	}

	public void closeDrawers() {
		View drawer = drawer();
		if (drawer != null) {
			drawer.setVisibility(GONE);
		}
	}
}

/*
 * Sets the font on a menu item view after FontLayoutFactory has created it, running later from a
 * Handler post. A view of any other class name is left unchanged.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class DeferredFontApplier implements Runnable {
	final FontLayoutFactory factory;
	private final String viewName;
	private final Context context;
	private final View view;
	
	DeferredFontApplier(FontLayoutFactory factory, String viewName, Context context, View view) {
		this.factory = factory;
		this.viewName = viewName;
		this.context = context;
		this.view = view;
	}

	@Override
	public void run() {
		// The name is compared without regard to case. An icon menu item is cast to a TextView and
		// gets a typeface built straight from the asset, bypassing TypefaceCache.
		if(viewName.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
			Typeface tf = Typeface.createFromAsset(context.getAssets(), factory.typefaceFile);
			((TextView) view).setTypeface(tf);
		}
		else if(viewName.equalsIgnoreCase("com.android.internal.view.menu.ListMenuItemView")) {
			// A list menu item is a container, so each of its direct TextView children gets the
			// typeface.
			FontUtils.applyTypeface(context, (ViewGroup)view, factory.typefaceFile);
		}	
	}
}

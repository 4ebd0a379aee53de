/*
 * An inflater factory that creates the two internal menu-item view classes itself and posts a
 * DeferredFontApplier to set their font with the file given at construction. For any other name it
 * returns null, so LayoutInflater falls back to its own creation.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

public class FontLayoutFactory implements LayoutInflater.Factory {
	final String typefaceFile ;

	public FontLayoutFactory(String typeface) {
		this.typefaceFile = typeface;
	}
	
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View v = null;
		
		if( name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView") ||
			name.equalsIgnoreCase("com.android.internal.view.menu.ListMenuItemView")
		  ) {
			// The font is applied after the view has been inflated
		    try {
				LayoutInflater inf = LayoutInflater.from(context);
				// A null prefix means the name is used as the full class name.
				v = inf.createView(name, null, attrs);
				// The Handler is bound to the inflating thread's looper, so the font runs after
				// the current inflation pass returns and the item's children exist.
				Handler handler = new Handler();
				handler.post(new DeferredFontApplier(this, name, context, v));
			} 
		    catch ( InflateException e ) {
			}
		    catch ( ClassNotFoundException e ) {
			}
		}
		else if (name.toLowerCase().contains("menu")){
			// Only logs menu-related names that aren't handled; v stays null.
			Log.i("XXX", name);
		}
		// Null when creation failed or the name wasn't matched; the inflater then creates the view
		// by default.
		return v;
	}

}

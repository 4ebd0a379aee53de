/*
 * Shows themed alert dialogs that report to a ConfirmCallback, and puts custom fonts on an
 * activity's title, its view tree and its menu items. applyFonts ties these together: it puts a
 * span on the title, walks the decor view once, then installs FontLayoutFactory so that menu views
 * inflated later also get the title font. The tree walks recurse through nested ViewGroups and
 * load each typeface once per call through TypefaceCache.
 */
package zw.co.mobility.commons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtils {
	/**
	 * Passes a null callback; the OK button still finishes the activity through
	 * PositiveClickListener.
	 */
	public static void showAlert(Activity activity, int title, int message, int ok, int cancel) {
		showAlertWithListener(activity, title, message, ok, cancel, null);
	}

	public static void showAlertWithListener(Activity activity, int title, int message, int ok, int cancel, ConfirmCallback listener) {
        int style = VersionUtils.supportsDeviceDefaultTheme() ? android.R.style.Theme_DeviceDefault_Dialog: android.R.style.Theme_Dialog;        
		// Wrapping the activity applies the chosen dialog theme, which depends on VersionUtils, to
		// the builder.
		ContextThemeWrapper ctw = new ContextThemeWrapper(activity,style);
		// Positive calls onPositive and then finishes the activity, negative only calls
		// onNegative, and both skip a null callback.
		new AlertDialog.Builder(ctw)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(ok, new PositiveClickListener(listener, activity))
		.setNegativeButton(cancel, new NegativeClickListener(listener))
		.show();
	}
	
	public static void applyFont(Activity activity, String typefaceFile) {
		// The span runs from 0 to the title length, so an empty title gets a zero-length span.
		SpannableString formattedTitle = new SpannableString(activity.getTitle().toString());
		formattedTitle.setSpan (new CustomTypefaceSpan(activity, typefaceFile), 0, formattedTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		activity.setTitle(formattedTitle);

	}
	
	public static void applyFonts(Activity activity, String titlefaceFile, String typefaceFile, String typefaceFileBold) {
		applyFont(activity, titlefaceFile);
		
		// Covers only views already attached to the decor view; views added later need another
		// call.
		applyTypefaces(activity.getBaseContext(), (ViewGroup)activity.getWindow().getDecorView(), typefaceFile, typefaceFileBold);

		// LayoutInflater accepts a factory only once and throws IllegalStateException on a second
		// set, so an existing factory is kept and menus then miss the title font.
		if(activity.getLayoutInflater().getFactory() == null) {
			activity.getLayoutInflater().setFactory(new FontLayoutFactory(titlefaceFile));
		}
    }
	
	public static void applyTypeface(Context context, ViewGroup vg, String typeface) {
		// Loaded once before the loop and shared by every matching child, including those reached
		// by recursion.
		Typeface tf = TypefaceCache.loadTypeface(context, typeface);
		for ( int i = 0; i < vg.getChildCount(); i++ ) {
			View child = vg.getChildAt( i );
			if(child instanceof TextView) {
				((TextView)child).setTypeface( tf );
			}
			else if(child instanceof Button){
				((Button)child).setTypeface( tf );
			}
			else if(child instanceof EditText){
				((EditText)child).setTypeface( tf );
			}
			else if(child instanceof ViewGroup) {
				// Recursion depth equals the nesting depth of the view hierarchy.
				applyTypeface(context, (ViewGroup)child, typeface);
			}
			else if(child instanceof ActionMenuView) {
				int j = 0;
				ActionMenuView actionMenuView = (ActionMenuView)child;
				while(j < actionMenuView.getChildCount()) {
					child = actionMenuView.getChildAt(j);
					if(child instanceof TextView) {
						((TextView)child).setTypeface( tf );
					}				
					j++;
				}
			}
		}
	}
	public static void applyTypefaces(Context context, ViewGroup vg, String regularStyle, String boldStyle) {
		Typeface tfRegular = TypefaceCache.loadTypeface(context, regularStyle);
		// Both files are loaded before the walk; a nested call loads them again, but those loads
		// are served from TypefaceCache.
		Typeface tfBold = TypefaceCache.loadTypeface(context, boldStyle);
		for ( int i = 0; i < vg.getChildCount(); i++ ) {
			View child = vg.getChildAt( i );
			if(child instanceof TextView) {
				// A view counts as bold only if it already has a typeface that reports bold; a
				// null typeface gets the regular file.
				if(((TextView)child).getTypeface() != null && ((TextView)child).getTypeface().isBold()) {
					((TextView)child).setTypeface( tfBold );
				}
				else {
					((TextView)child).setTypeface( tfRegular );
				}
			}
			else if(child instanceof Button){
				((Button)child).setTypeface( tfRegular );
			}
			else if(child instanceof EditText){
				((EditText)child).setTypeface( tfRegular );
			}
			else if(child instanceof ViewGroup) {
				// Skips the subtree of a view whose exact class name matches; a subclass has a
				// different name and is still walked.
				if(!child.getClass().getName().equals("zw.co.mobility.advert.AdvertView")) {
					applyTypefaces(context, (ViewGroup)child, regularStyle, boldStyle);
				}
			}
			else if(child instanceof ActionMenuView) {
				int j = 0;
				ActionMenuView actionMenuView = (ActionMenuView)child;
				while(j < actionMenuView.getChildCount()) {
					child = actionMenuView.getChildAt(j);
					if(child instanceof TextView) {
						((TextView)child).setTypeface( tfRegular );
					}				
					j++;
				}
			}
		}
	}	
}

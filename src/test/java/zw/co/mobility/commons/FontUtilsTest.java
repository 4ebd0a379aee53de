/*
 * Tests that screens, bold text and inflated menu items get the bundled fonts. Typefaces are
 * loaded through TypefaceCache, and assertSame relies on the cache handing back the same instance
 * for the same path.
 */
package zw.co.mobility.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import zw.co.mobility.advert.AdvertView;
import zw.co.mobility.advert.ViewIds;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;
import zw.co.mobility.cvpeople.view.CategoryListActivity;
import zw.co.mobility.cvpeople.view.MainActivity;

public class FontUtilsTest extends ScreenTestSupport {

	private static Typeface font(Activity activity, String name) {
		return TypefaceCache.loadTypeface(activity, "fonts/" + name + ".ttf");
	}

	@Test
	public void screensShowTheirTitleAndTextsInTheAppsFonts() {
		MainActivity main = startApp();
		Spanned title = (Spanned) main.getTitle();
		// The activity title carries exactly one custom typeface span.
		assertEquals(1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);
		assertSame(font(main, "Roboto-Regular"), ((TextView) main.findViewById(R.id.signed_in)).getTypeface());

		CategoryListActivity categories = browse(main, 0);
		AdvertView advert = (AdvertView) categories.findViewById(R.id.advert);
		// The advert's text view is left out of the screen's regular-font pass.
		assertNotEquals(font(main, "Roboto-Regular"), ((TextView) advert.findViewById(ViewIds.text)).getTypeface());
	}

	@Test
	public void boldTextGetsTheBoldFont() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		LinearLayout layout = new LinearLayout(activity);
		TextView text = new TextView(activity);
		// Robolectric's legacy graphics report no typeface as bold, so the style is set by hand
		Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		ReflectionHelpers.setField(bold, "mStyle", Typeface.BOLD);
		text.setTypeface(bold);
		layout.addView(text);
		// A child whose typeface is bold gets the bold path passed here rather than the regular
		// one.
		FontUtils.applyTypefaces(activity, layout, "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
		assertSame(font(activity, "Roboto-Bold"), text.getTypeface());
	}

	@Test
	public void menuItemsGetTheTitleFontOnceInflated() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ViewGroup item = (ViewGroup) new FontLayoutFactory("fonts/Roboto-Bold.ttf")
				.onCreateView("com.android.internal.view.menu.ListMenuItemView", activity, null);
		TextView text = new TextView(activity);
		item.addView(text);
		// The font is checked only after the main looper idles, and a child added after the view
		// was created still gets it by then.
		ShadowLooper.idleMainLooper();
		assertSame(font(activity, "Roboto-Bold"), text.getTypeface());
	}
}

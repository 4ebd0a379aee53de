package zw.co.mobility.commons;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceCache {
	private static android.support.v4.f.f typefaceCache =
			new android.support.v4.f.f(12);

	/**
	 * Looks the path up first; only a miss creates the typeface from assets and stores it under
	 * that path.
	 */
	public static Typeface loadTypeface(Context context, String typefaceFile) {
		Typeface typeface = (Typeface) typefaceCache.a(typefaceFile);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), typefaceFile);
			typefaceCache.a(typefaceFile, typeface);
		}
		return typeface;
	}
}

/*
 * Caches typefaces loaded from asset files, keyed by file path, so repeated span and view-tree
 * passes reuse one Typeface instead of reading the asset again.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

public class TypefaceCache {
	/**
	 * Holds up to 12 entries; the 13th distinct file evicts the least recently used one, which is
	 * reloaded on its next request.
	 */
	private static LruCache<String, Typeface> typefaceCache =
			new LruCache<String, Typeface>(12);

	public static Typeface loadTypeface(Context context, String typefaceFile) {
		Typeface typeface = typefaceCache.get(typefaceFile);
		if (typeface == null) {
			// Uses the application context's assets, so the cached typeface doesn't hold on to the
			// calling activity.
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), typefaceFile);
			typefaceCache.put(typefaceFile, typeface);
		}
		return typeface;
	}
}

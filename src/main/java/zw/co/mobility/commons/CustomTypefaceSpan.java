/*
 * A text span that draws and measures its text with a typeface taken from TypefaceCache;
 * FontUtils.applyFont puts it over an activity title.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {	
    private Typeface typeface;
    
    public CustomTypefaceSpan(Context context, String typefaceFile) {
    	this.typeface = TypefaceCache.loadTypeface(context, typefaceFile);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Set the same way in both methods, so the width used in layout matches the glyphs that
        // are drawn; the subpixel flag is OR-ed in to keep existing flags.
        textPaint.setTypeface(typeface);
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

	@Override
	public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);		
	}
}

/*
 * Fixed integer resource ids for the child views of the advert layout, each matching the compiled
 * app resources.
 */
package zw.co.mobility.advert;

public final class ViewIds {

	public static final int image = 2131361835;
	public static final int imageView2 = 2131361906;
	public static final int text = 2131361882;
	public static final int watermark = 2131361905;
	public static final int text_seperator = 2131361907;
	public static final int text_seperator_bottom = 2131361908;
}

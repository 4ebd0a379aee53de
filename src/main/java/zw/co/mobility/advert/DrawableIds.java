/*
 * Fixed integer resource ids for drawables that the advert views reference.
 */
package zw.co.mobility.advert;

public final class DrawableIds {

	public static final int coin = 2130837570;
	public static final int advert_watermark = 2130837565;
	public static final int text_mode_seperator = 2130837601;
}

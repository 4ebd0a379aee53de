/*
 * Fixed integer resource id for the advert view's layout.
 */
package zw.co.mobility.advert;

public final class LayoutIds {

	public static final int advert_layout = 2130903072;
}

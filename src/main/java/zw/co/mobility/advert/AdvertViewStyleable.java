/*
 * Holds the advert view's two attribute ids and each attribute's index into that array.
 */
package zw.co.mobility.advert;

public final class AdvertViewStyleable {

	public static final int[] AdvertView = new int[] {
		0x7f0100fa,
		0x7f0100fb
	};
	
	public static final int AdvertView_applicationKey = 0x00000000;
	public static final int AdvertView_keywords = 0x00000001;
}

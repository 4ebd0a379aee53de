package zw.co.mobility.advert;

/**
 * Told by AdvertManager, on a background thread, when an advert has loaded.
 */
public interface AdvertListener {
    public void onAdvertLoaded(Advert advert);
}

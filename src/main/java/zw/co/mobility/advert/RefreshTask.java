package zw.co.mobility.advert;

/**
 * Replaces an expired advert with a new one of the same category.
 */
class RefreshTask implements Runnable {
    final AdvertManager manager;

    RefreshTask(AdvertManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.startAdvertLoad(manager.currentAdvert.getApiKey());
    }
}

package zw.co.mobility.advert;

/**
 * Retries a load that found no network, for the category last asked for.
 */
class RequestTask implements Runnable {
    final AdvertManager manager;

    RequestTask(AdvertManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.startAdvertLoad(manager.currentAdvert.getKeywords());
    }
}

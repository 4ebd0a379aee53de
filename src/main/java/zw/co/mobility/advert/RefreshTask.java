package zw.co.mobility.advert;

/**
 * Replaces an expired advert: a new request for the same category, as RequestTask makes.
 */
class RefreshTask extends RequestTask {

    RefreshTask(AdvertManager manager) {
        super(manager);
    }
}

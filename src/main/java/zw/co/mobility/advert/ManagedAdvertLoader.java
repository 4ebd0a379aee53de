/*
 * Connects an AdvertLoader to AdvertManager. When a load succeeds, the loaded fields are copied
 * into the manager's existing currentAdvert rather than replacing it, so anyone holding that
 * object from getAdvert sees the new advert. It then schedules the next refresh and notifies the
 * manager's listeners, all while holding the lock on that advert.
 */
package zw.co.mobility.advert;

import android.content.Context;

class ManagedAdvertLoader extends AdvertLoader {
    
    final AdvertManager manager;
    
    ManagedAdvertLoader(final AdvertManager manager, Context context, String appId, String keywords) {
        super(context, appId, keywords);
        this.manager = manager;
    }

    public void onAdvertLoaded(final Advert advert) {
        // Runs on the loader thread. The lock keeps other code that synchronizes on currentAdvert
        // from seeing a half-copied advert, and a null currentAdvert throws here.
        synchronized(manager.currentAdvert) {
            manager.currentAdvert.setId(advert.getId());
            manager.currentAdvert.setType(advert.getType());
            manager.currentAdvert.setExpandable(advert.isExpandable());
            manager.currentAdvert.setCollapsible(advert.isCollapsible());
            manager.currentAdvert.setBeacon(advert.getBeacon());
            manager.currentAdvert.setExpires(advert.getExpires());
            manager.currentAdvert.setHref(advert.getHref());
            manager.currentAdvert.setWidth(advert.getWidth());
            manager.currentAdvert.setHeight(advert.getHeight());
            manager.currentAdvert.setMedia(advert.getMedia());
            manager.currentAdvert.setMime(advert.getMime());
            manager.currentAdvert.setMedia(advert.getMediaDrawable());
            manager.currentAdvert.setBackgroundColor(advert.getBackgroundColor());
            manager.currentAdvert.setXWidth(advert.getXWidth());
            manager.currentAdvert.setXHeight(advert.getXHeight());
            manager.currentAdvert.setXMedia(advert.getXMedia());
            manager.dispatchAdvert(advert);
            // expires is used as a delay in milliseconds, and 0 schedules no refresh. The refresh
            // runs on the thread that built the manager.
            if(manager.currentAdvert.getExpires()!=0) {
                manager.delayHandler.postDelayed(manager.refreshRunnable, manager.currentAdvert.getExpires());
            }
            manager.notifyListeners();
        }
    }

}

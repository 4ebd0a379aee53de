/*
 * Posts one click report to the advert's beacon URL, carrying the application key, the advert id
 * and the device's Android ID, and then closes the request. An exception while closing is printed
 * and swallowed, so that step does not throw out of run.
 */
package zw.co.mobility.advert;

import android.content.Context;
import android.provider.Settings;

import zw.co.mobility.http.HttpFetcher;

/**
 * Tells the advert's beacon that it was clicked.
 */
class ClickTask implements Runnable {
    private final Context context;
    private final String applicationKey;
    private final Advert advert;

    ClickTask(Context context, String applicationKey, Advert advert) {
        this.context = context;
        this.applicationKey = applicationKey;
        this.advert = advert;
    }

    public void run() {
        HttpFetcher request = new HttpFetcher();
        request.request(advert.getBeacon(), "POST",
                new String[] { "app", "id", "i" },
                new String[] { applicationKey, advert.getId(),
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) });
        try {
            request.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Dialog item listener that starts a view intent for urls[which], so urls must line up index by
 * index with the choices listed in the dialog. In the tests, picking item 1 of Card and Bank opens
 * the Bank link.
 */
package zw.co.mobility.advert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the link of the donation channel chosen in the "Donate via" list.
 */
class DonateClickListener implements DialogInterface.OnClickListener {
    final AdvertManager manager;
    private final String[] names;
    private final Context context;
    private final String[] urls;

    DonateClickListener(AdvertManager manager, String[] names, Context context, String[] urls) {
        this.manager = manager;
        this.names = names;
        this.context = context;
        this.urls = urls;
    }

    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[which])));
    }
}

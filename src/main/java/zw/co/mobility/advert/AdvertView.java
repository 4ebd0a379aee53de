/*
 * Compound view that reads its application key and keywords from layout attributes, shows the
 * manager's current advert and redraws whenever the manager reports a newly loaded one. Nothing
 * shows until load is called, since the view starts hidden and only load registers it and fetches
 * an advert. pause and resume detach and reattach the listener around the activity's lifecycle.
 */
package zw.co.mobility.advert;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the advert AdvertManager holds for the applicationKey and keywords given in the layout,
 * and opens its link when tapped.
 */
public class AdvertView extends FrameLayout implements AdvertListener, View.OnClickListener {
    private final String applicationKey;
    private final String keywords;
    private final AdvertManager manager;
    private Advert advert;

    public AdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AdvertViewStyleable.AdvertView);
        applicationKey = a.getString(AdvertViewStyleable.AdvertView_applicationKey);
        keywords = a.getString(AdvertViewStyleable.AdvertView_keywords);
        a.recycle();
        LayoutInflater.from(context).inflate(LayoutIds.advert_layout, this);
        manager = AdvertManager.getInstance(context.getApplicationContext());
        setOnClickListener(this);
        // Stays hidden until show finds text or image media.
        setVisibility(GONE);
    }

    public void load() {
        manager.setApplicationKey(applicationKey);
        manager.addListener(this);
        show(manager.getAdvert(keywords));
    }

    public void pause() {
        manager.removeListener(this);
    }

    public void resume() {
        manager.addListener(this);
    }

    public void onAdvertLoaded(final Advert advert) {
        // Listener calls arrive on a background thread, so the update is posted to the view's UI
        // thread.
        post(new Runnable() {
            public void run() {
                show(advert);
            }
        });
    }

    private void show(Advert advert) {
        this.advert = advert;
        TextView text = (TextView) findViewById(ViewIds.text);
        ImageView image = (ImageView) findViewById(ViewIds.image);
        // Both widgets are set on every call, so an image advert clears old text and a text advert
        // clears the old image.
        text.setText(advert.getMedia() instanceof String ? (String) advert.getMedia() : "");
        image.setImageDrawable(advert.getMediaDrawable());
        setBackgroundColor(advert.getBackgroundColor());
        setVisibility(advert.getMedia() != null || advert.getMediaDrawable() != null ? VISIBLE : GONE);
    }

    public void onClick(View view) {
        // Taps before any advert has been shown, or on an advert without a link, do nothing.
        if(advert != null && advert.getHref() != null) {
            manager.openAdvertLink(getContext(), advert);
        }
    }
}

/*
 * Plain holder for one advert's fields, filled by setters and read by AdvertView, ClickTask and
 * the manager's retry and link handling. No method checks or converts a value, so each field stays
 * null, 0 or false until it is set. Text media and image media live in separate fields, and which
 * one a caller fills depends on the static type of the argument passed to setMedia.
 */
package zw.co.mobility.advert;

import android.graphics.drawable.Drawable;

/**
 * One advert as the server describes it. A text or html advert keeps its media as text, an image
 * advert as a drawable; the two are held apart.
 */
public class Advert {
    /**
     * Sent as the "id" parameter when ClickTask posts a click to the beacon.
     */
    private String id;
    private String type;
    private String mime;
    /**
     * Opened through the manager when the view is tapped; a null link makes AdvertView ignore
     * taps. The tests use tel:, share:, donate: and http forms.
     */
    private String href;
    private int width;
    private int height;
    private int xWidth;
    private int xHeight;
    private boolean collapsible;
    private boolean expandable;
    /**
     * URL that ClickTask posts the click report to.
     */
    private String beacon;
    /**
     * AdvertView shows this as text only when it is a String; any other non-null object leaves the
     * text empty but still makes the view visible.
     */
    private Object media;
    private Drawable mediaDrawable;
    private Object xMedia;
    /**
     * Passed straight to View.setBackgroundColor, so it holds a packed colour int.
     */
    private int backgroundColor;
    private int expires;
    private String keywords;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getXWidth() {
        return xWidth;
    }

    public void setXWidth(int xWidth) {
        this.xWidth = xWidth;
    }

    public int getXHeight() {
        return xHeight;
    }

    public void setXHeight(int xHeight) {
        this.xHeight = xHeight;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public String getBeacon() {
        return beacon;
    }

    public void setBeacon(String beacon) {
        this.beacon = beacon;
    }

    public Object getMedia() {
        return media;
    }

    public void setMedia(Object media) {
        this.media = media;
    }

    public Drawable getMediaDrawable() {
        return mediaDrawable;
    }

    /**
     * Java picks this overload only for arguments whose static type is Drawable; a Drawable held
     * in an Object-typed variable goes to setMedia(Object) and lands in media instead.
     */
    public void setMedia(Drawable mediaDrawable) {
        this.mediaDrawable = mediaDrawable;
    }

    public Object getXMedia() {
        return xMedia;
    }

    public void setXMedia(Object xMedia) {
        this.xMedia = xMedia;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Milliseconds until a new advert is due; 0 never expires.
     */
    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    /**
     * The keywords the advert was asked for.
     */
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}

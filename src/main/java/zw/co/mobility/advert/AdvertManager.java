/*
 * Keeps one process-wide manager that loads an advert in the background, holds it as the current
 * advert, notifies listeners and handles taps on an advert's link. getAdvert hands out a single
 * Advert object and starts a load; the ManagedAdvertLoader thread later fills that same object in
 * place, schedules refreshRunnable and calls notifyListeners. With no active network, a retry is
 * posted instead, and the pending flag keeps it to one at a time. openAdvertLink picks an action
 * from the href's prefix and, when there is a beacon and a network, reports the click on a daemon
 * thread.
 */
package zw.co.mobility.advert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class AdvertManager {
    
    
    private static AdvertManager instance;
    
    private final Context context;
    /**
     * The first caller's context is kept for good; later calls return the same instance and ignore
     * their argument.
     */
    public static AdvertManager getInstance(Context context) {
        if(instance==null) {
            instance = new AdvertManager(context);
        }
        return instance;
    }
    
    /**
     * Adding and removing listeners locks on this Vector itself.
     */
    Vector listeners = new Vector();
    
    private String applicationKey;
    private AdvertManager(Context context) {
        this.context = context;
    }
    
    Runnable retryRunnable = new RequestTask(this);
    
    Runnable refreshRunnable = new RefreshTask(this);
    
    /**
     * Both handlers bind to the looper of the thread that built the manager, so posted tasks run
     * there and not on the loader thread. Building the manager on a thread without a looper
     * throws.
     */
    Handler delayHandler = new Handler();
    /**
     * Set while a retry is queued on mainHandler; requestRefresh and startAdvertLoad read it so
     * that only one retry is posted at a time.
     */
    private boolean pending;
    
    /**
     * Daemon threads, so a running load or click report does not keep the process alive.
     */
    private void runInBackground(Runnable runnable) {
        Thread t = new Thread(runnable);
        t.setDaemon(true);
        t.start();
    }
    
    Advert currentAdvert;
    
    void dispatchAdvert(Advert advert) {
    }
    
    Handler mainHandler = new Handler();
    
    private void requestRefresh() {
        if(!pending) {
            pending = true;
            // The retry is posted to run at once, not after a delay.
            mainHandler.post(retryRunnable);
        }
    }
    
    /**
     * Only clears the flag; a retry already posted to mainHandler still runs.
     */
    final void cancelPending() {
        if(pending) {
            pending = false;
        }
    }
    
    /**
     * Every listener receives the shared currentAdvert. An exception from one listener is
     * swallowed, so the rest are still called.
     */
    protected void notifyListeners() {
        Enumeration e = listeners.elements();
        while(e.hasMoreElements()) {
            try {
                AdvertListener listener = (AdvertListener)e.nextElement();
                listener.onAdvertLoaded(currentAdvert);
            } catch(Exception ex) {} // don't care
        }
    }

    
    public void openAdvertLink(Context context, Advert advert) {
        Intent i = null;
        String url = advert.getHref();
        // http and geo links open with a view intent, and tel opens the dialer whether or not the
        // call permission is held.
        if(url.startsWith("http")) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
        } else if(url.startsWith("geo")) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
        } else if(url.startsWith("tel")) {
            if(context.checkCallingOrSelfPermission("android.permission.CALL_PHONE")==PackageManager.PERMISSION_GRANTED) {
                // the dialer, so that the user confirms a number the advert chose
                i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse(url));
            } else {
                i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse(url));
            }
        } else if(url.startsWith("donate")) {
            String data = url.substring(url.indexOf(":") + 1);
            url = "http://s/a" + url.substring(url.indexOf("?"));
            List<NameValuePair> pairs = null;
            try {
                URI uri = new URI(url);
                pairs = URLEncodedUtils.parse(uri, "UTF-8");
            } catch(URISyntaxException e) {
                Log.e("AD", e.getMessage());
            }
            if(pairs!=null) {
                Log.i("AD", "" + pairs.size());
                List<String> names = new ArrayList<String>();
                List<String> vals = new ArrayList<String>();
                for(NameValuePair pair : pairs) {
                    names.add(pair.getName());
                    vals.add(pair.getValue());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Dialog));
                final String[] shownames = names.toArray(new String[0]);
                final String[] urls = vals.toArray(new String[0]);
                builder.setTitle("Donate via");
                builder.setCancelable(true);
                builder.setItems(shownames, new DonateClickListener(this, shownames, context, urls));
                builder.create().show();
            }
        } else if(url.startsWith("share")) {
            final String msg = url.substring(url.indexOf(":")+1);
            String packageName = context.getPackageName();
            String shortUrl = "http://play.google.com/store/apps/details?id=" + packageName;
            // Replaces @pkg and @url in the message with the package name and its store listing
            // URL. This branch starts its own chooser and leaves i null.
            String thisMsg = msg.replaceAll("@pkg", packageName).replaceAll("@url", shortUrl);
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out this cool app");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, thisMsg);
            context.startActivity(Intent.createChooser(intent, "Share via"));
        }
        if(i!=null) {
            context.startActivity(i);
        }
        // The click report runs after any activity has started, and only when the beacon is
        // non-empty and a network is active.
        if(advert.getBeacon()!=null && !advert.getBeacon().equals("") && isNetworkAvailable()) {
            ClickTask task = new ClickTask(context, applicationKey, advert);
            runInBackground(task);
        }
    }
    
    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }
    
    public void addListener(AdvertListener listener) {
        synchronized(listeners) {
            if(!listeners.contains(listener)) {
                listeners.addElement(listener);
            }
        }
    }
    
    /**
     * Only the first call starts a load. Later calls return the same object whatever category they
     * pass, and its fields change in place when the load ends.
     */
    public Advert getAdvert(String category) {
        if(currentAdvert==null) {
            currentAdvert = new Advert();
            currentAdvert.setKeywords(category);
            startAdvertLoad(category);
        }
        return currentAdvert;
    }
    
    public void removeListener(AdvertListener listener) {
        synchronized(listeners) {
            if(listeners.contains(listener)) {
                listeners.removeElement(listener);
            }
        }
    }
        
    public boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        return info!=null && info.isConnected();
    }
    
    /**
     * Loads when a network is active, or when a retry is already pending, clearing that flag
     * first; otherwise it queues a retry. The loader's callback synchronizes on currentAdvert, so
     * that field must already be set, as getAdvert does.
     */
    public void startAdvertLoad(String category) {
        if(!isNetworkAvailable() && !pending) {
            requestRefresh();
        } else {
            if(pending) {
                cancelPending();
            }
            Runnable r = new ManagedAdvertLoader(this, context, applicationKey, category);
            runInBackground(r);
        }
    }
   
}

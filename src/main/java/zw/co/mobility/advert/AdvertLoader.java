/*
 * Gathers screen, cellular and connectivity details from the device, sends them with the app id
 * and keywords as a GET request to an advert server, and parses the JSON reply into an Advert. run
 * is the entry point, and since the request blocks, an instance is meant to run on a worker
 * thread. run checks the location permission and then calls fetchAdvert, which builds the request
 * and reads the reply. Only a reply that parses completely reaches the subclass through
 * onAdvertLoaded; a failed request or any parse error leaves it uncalled.
 */
package zw.co.mobility.advert;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.json.JSONObject;

import zw.co.mobility.http.HttpFetcher;

public abstract class AdvertLoader implements Runnable {
    
    private final String appId;
    private final Context context;
    private final String keywords; 
    
    public AdvertLoader(Context context, String appId, String keywords) {
        this.appId = appId;
        this.context = context;
        this.keywords = keywords;
    }
    
    /**
     * These three values are sent as the parameters y, x and z in every request, exactly as code
     * in the same package has set them.
     */
    String category = "";
    String tags = "";
    String segment = "";
    
    /**
     * Builds a location Criteria that asks for fine accuracy at high power and allows cost, but
     * needs no altitude, bearing or speed.
     */
    public static Criteria createCriteria() {
        
        Criteria criteria = new Criteria();        
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        return criteria;
        
    }
    
    private void checkAndFetch() { 
                
        // The location service is queried only when fine-location permission is held; the fetch
        // follows either way.
        if(this.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION")==PackageManager.PERMISSION_GRANTED) {                             
            LocationManager lmanager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            lmanager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        this.fetchAdvert();
    }
    
    final void fetchAdvert() {
        
        final Advert advert = new Advert();
        advert.setKeywords(keywords);
        WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // These are the raw pixel width and height of the default display, sent as w and h;
        // density goes separately as d.
        int dpwidth = metrics.widthPixels;
        int dpheight = metrics.heightPixels;
        int rotation = wm.getDefaultDisplay().getOrientation();
        float density = metrics.density;
        
        // cellular information
        String imsi = "";
        String mnc = "";
        String mcc = "";
        CellLocation location;
        int cellid = 0;
        int lac = 0;
        TelephonyManager telephoneManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator string starts with the three-digit country code, followed by the network
        // code, so "00101" gives mcc "001" and mnc "01". A string exactly three chars long gives
        // an empty mnc.
        String test = telephoneManager.getNetworkOperator();
        if(test!=null && test.length()>=3) {
            mnc = test.substring(3);
            mcc = test.substring(0, 3);
            
        }
        // Cell id and area code stay 0 when coarse-location permission is missing or when the cell
        // is not a GSM one.
        if(context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION")==PackageManager.PERMISSION_GRANTED) {
            location = telephoneManager.getCellLocation();
            if(location!=null) {
                if(location instanceof GsmCellLocation) {
                    cellid = ((GsmCellLocation)location).getCid();
                    lac = ((GsmCellLocation)location).getLac();        
                }
            }
        }
        // Only a connected Wi-Fi network counts here, so a device on mobile data sends "0" in
        // field f.
        boolean online = isNetworkConnected();
        // populate request arguments
		final String[] fields = new String[] {
			"app",
			"ver",
			"p",
			"k",
			"w",
			"h",
			"o",
			"t",
			"d",
			"m",
			"n",
			"c",
			"l",
			"a",
			"y",
			"x",
			"z",
			"i",
			"f"
		};

		// vals[i] is the value of the query parameter named fields[i], so both arrays must keep
		// the same order and the same length of 19.
		final String[] vals = new String[fields.length];

		vals[0] = this.appId;
		vals[1] = "0.2";
		vals[2] = "a";
		vals[3] = this.keywords;
		vals[4] = String.valueOf(dpwidth);
		vals[5] = String.valueOf(dpheight);
		vals[6] = String.valueOf(rotation);
		vals[7] = "true";
		vals[8] = String.valueOf(density);
		vals[9] = imsi;
		vals[10] = mnc;
		vals[11] = mcc;
		vals[12] = String.valueOf(cellid);
		vals[13] = String.valueOf(lac);
		vals[14] = tags;
		vals[15] = segment;
		vals[16] = category;
        // String.valueOf turns a null id into the text "null" instead of failing.
        vals[17] = String.valueOf(Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
        vals[18] = online?"1":"0";
        HttpFetcher request = new HttpFetcher();
		// Because the method is GET, HttpFetcher URL-encodes fields and vals into the query
		// string, and the call blocks until the whole body has been read.
		request.request("https://adserver.example/webroot/advert/fetch", "GET", fields, vals);        
		if(!request.isFailed()) {
            try {
                // The reply must hold an "advert" object. Each getX below throws when its key is
                // missing, which lands in the catch and skips onAdvertLoaded.
                JSONObject obj = new JSONObject(request.getResult());
                obj = obj.getJSONObject("advert");
                request.close();
                String type = obj.getString("type");
                advert.setId(obj.getString("id"));
                advert.setType(type);
                advert.setMime(obj.getString("mime"));
                advert.setHref(obj.getString("href"));
                advert.setWidth(obj.getInt("width"));
                advert.setHeight(obj.getInt("height"));
                advert.setCollapsible(obj.getBoolean("collapsible"));
                advert.setExpandable(obj.getBoolean("expandable"));
                advert.setBeacon(obj.getString("beacon"));
                // Text and HTML adverts carry media as a string, plus a background colour that
                // Color.parseColor must accept. Image adverts carry base64 that is decoded into a
                // BitmapDrawable, and only image adverts read expires.
                if(type.equals("text") || type.equals("html")) {
                    advert.setMedia(obj.getString("media"));
                    if(advert.isExpandable()) {
                        advert.setXMedia(obj.getString("xmedia"));
                    }
                    JSONObject background = obj.getJSONObject("background");
                    advert.setBackgroundColor(Color.parseColor(background.getString("color")));
                } else if(type.equals("image")) {
                    String b64 = obj.getString("media");
                    if(b64!=null) {
                        // BitmapDrawable reads the stream while it is being constructed, so the
                        // stream can be closed right after.
                        InputStream in = new ByteArrayInputStream(Base64Decoder.decode(b64));
                        BitmapDrawable drawable = new BitmapDrawable(in);
                        in.close();
                        advert.setMedia(drawable);
                    }
                    advert.setExpires(obj.getInt("expires"));
                    if(advert.isExpandable()) {
                        b64 = obj.getString("xmedia");
                        if(b64!=null) {
                            InputStream in = new ByteArrayInputStream(Base64Decoder.decode(b64));
                            BitmapDrawable drawable = new BitmapDrawable(in);
                            in.close();
                            advert.setXMedia(drawable);
                        }
                    }
                    
                }
            } catch(Exception e) {
                // Any exception returns here without notifying the subclass, so the callback fires
                // only after every field above has parsed.
                e.printStackTrace();
                return;
            }
            onAdvertLoaded( advert );
		}
               
    }
    
    /**
     * Called on the loader's own thread with the filled Advert, so an implementation that touches
     * views must hand the work to the UI thread.
     */
    public abstract void onAdvertLoaded(Advert advert);
    
        
    /**
     * Checks only the Wi-Fi network, not whichever network is currently active.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager mgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  
        boolean connected = info!=null && info.isConnected();
        return connected;
    }
    
    /**
     * Blocks for the whole request, so it belongs on a worker thread.
     */
    public void run() {
        checkAndFetch();
    }
}

/*
 * Performs one blocking HTTP request per call to request, sending the given names and values
 * form-encoded in the query for GET and in the body otherwise, and buffers the whole reply into a
 * string. Redirects with status 301 or 302 are followed by calling request again. Set-Cookie
 * values are kept per host in a static table shared by all instances and sent back as a Cookie
 * header. After request, callers check isFailed and read the body with getResult or through read;
 * close drops the body.
 */
package zw.co.mobility.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

public class HttpFetcher extends Reader {
	
	private static Hashtable cookieStore;
	private static CounterListener byteCounter;
	
	/**
	 * Joins a host's cookies as "k=v;" pairs, so two cookies give "a=1;b=2;" with the trailing
	 * ';'. It returns null when the host has none, and then no Cookie header is set.
	 */
	private String getCookies(String host) {
		String cookies = null;
		if(cookieStore!=null) {
			if(cookieStore.containsKey(host)) {
				Hashtable cookieList = (Hashtable)cookieStore.get( host );
				StringBuffer sb = new StringBuffer(100);
				Enumeration e = cookieList.keys();
				while(e.hasMoreElements()) {
					String key = (String)e.nextElement();
					String val = (String)cookieList.get(key);
					sb.append(key);
					sb.append('=');
					sb.append(val);
					sb.append(';');
				}
				cookies = sb.toString();
			}
		}
		return cookies;
	}
	
	private void reportSent(int count) {
		if(byteCounter!=null) {
			byteCounter.onSent(count);
		}
	}
	
	/**
	 * Keeps only the first name=value of a Set-Cookie string, so "sid=abc; Path=/" stores sid with
	 * the value abc, replacing any earlier sid. A string without '=' makes substring throw.
	 */
	private void storeCookie( String host, String cookieString ) {
		if(cookieStore==null) {
			cookieStore = new Hashtable();
		}
		Hashtable cookies;
		if(cookieStore.containsKey(host)) {
			cookies = (Hashtable)cookieStore.get(host);
		} else {
			cookies = new Hashtable();
			cookieStore.put(host, cookies);
		}
		int index = cookieString.indexOf('=');
		String key = cookieString.substring(0, index);
		// a cookie without attributes has no ';'
		int end = cookieString.indexOf(';');
		if(end<0) {
			end = cookieString.length();
		}
		String val = cookieString.substring(index+1, end);
		cookies.put(key, val);
		System.out.println("Stored");
		System.out.println("Key:" + key);
	}
	
	public static void setByteCounter(CounterListener listener) {
		byteCounter = listener;
	}
	
	private void reportReceived(int count) {
		if(byteCounter!=null) {
			byteCounter.onReceived(count);
		}
	}
	
	private int responseCode;
	private ProgressListener progressListener;
	private String body = null;
	
	public void request(final String strurl, final String method, final String[] names, final String[] values) {

		// Reset here so that a reused fetcher does not report the previous call's outcome.
		failed = false;
		responseCode = -1;
		URL url = null;
		try {
			// A malformed URL leaves url null, so openConnection below throws into the catch and
			// the call ends failed.
			url = new URL( strurl );
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		String postData = null;
		boolean get = method.equals("GET");
		try {
			if(names!=null) {
				// form data, URL-encoded: the query of a GET, else the body
				StringBuffer sb = new StringBuffer();
				for(int i = 0 ; i < names.length ; i++) {
					sb.append(URLEncoder.encode(names[i], "UTF-8")).append("=");
					// A null value still sends its name, as "name=" with nothing after it.
					if(values[i]!=null) {
						sb.append(URLEncoder.encode(values[i], "UTF-8"));
					}
					if(i!=(names.length-1)) {
						sb.append("&");
					}
				}
				postData = sb.toString();
				if(get) {
					url = new URL( strurl + "?" + postData );
				}
			}
			HttpURLConnection http = (HttpURLConnection)url.openConnection();
			http.setRequestMethod( method );
			http.setDoOutput( !get );
			http.setDoInput( true );
			http.setUseCaches( false );
			
			String host = url.getHost();
			String contentType = names!=null?"application/x-www-form-urlencoded":"text/plain";
			// When these system properties are unset, the defaults below apply.
			String locale = System.getProperty("microedition.locale",null);
			if(locale==null) {
				locale = "en-US";
			}
			String platform = System.getProperty("microedition.platform",null);
			if(platform==null) {
				platform = "Unknown";
			}
			
			String cookieHeader = getCookies( host );
			
			http.setRequestProperty("Connection", "close");
			http.setRequestProperty("If-Modified-Since", "29 Oct 1999 19:43:31 GMT");
			http.setRequestProperty("User-Agent", "ANDROID/MOBILE-0.0.1a");
			http.setRequestProperty("Content-Type", contentType);
			http.setRequestProperty("Accept-Language", locale);
			http.setRequestProperty("Mobile-Platform", platform);
			http.setRequestProperty( "Accept", "text/xml,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain" );
			
			if(cookieHeader!=null) {
				http.setRequestProperty( "Cookie", cookieHeader );
			}
			
			if(postData!=null) {
				// send form data
				if(!get) {
					OutputStream os = http.getOutputStream();
					os.write(postData.getBytes());
					os.close();
				}
				// Counts the form data's length in chars, including for GET, where it travels in
				// the URL.
				reportSent(postData.length());
			}
			
			// make request
			responseCode = http.getResponseCode();
			System.out.println(responseCode);
			// Status 200 goes on to read the body. 500 is marked failed yet still reads on, where
			// getInputStream throws into the catch. Any other status returns failed without
			// reading anything.
			switch(responseCode) {
				case HttpURLConnection.HTTP_MOVED_TEMP:
				case HttpURLConnection.HTTP_MOVED_PERM:
					System.out.println("Redirecting: " + strurl);
					String newUrl = http.getHeaderField("location");
					// Requests the Location header's URL with the same method and data, and the
					// outcome of that call becomes the outcome of this one.
					request(newUrl, method, names, values);
					return;
				case HttpURLConnection.HTTP_INTERNAL_ERROR:
					failed = true;
					break;
				case HttpURLConnection.HTTP_OK:
					break;
				default:
					failed = true;
					return;
			}
			
			// process cookie
			String cook = http.getHeaderField("Set-Cookie");
			if(cook!=null) {
				storeCookie( host, cook );
			}
			
			// process data stream
			InputStream in = http.getInputStream();
			int l,i;
            // Progress is reported each time the percent read reaches the next multiple of ten, so
            // with 200 bytes the reports 0, 10, 20 up to 100 come at bytes 1, 20, 40 up to 200. An
            // unknown length of -1 makes every later value negative, so only the report of 0 is
            // made.
            long total = http.getContentLength();
            int percent = 0;
            l=0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
			while((i=in.read())!=-1) {
				baos.write(i);
                l++;
				int p = (int)(l*100/total);
                if(p>=percent) {
                    if(progressListener!=null) {
                        progressListener.onProgress( percent );
                    }
                    percent+=10;
                }
			}
			reportReceived(l);
			byte[] data = baos.toByteArray();
			// Decoded with the platform's default charset.
			body = new String(data);
			in.close();
				
		} catch(Exception e) {
			e.printStackTrace();
			// error is set only here, so a failure by status code leaves it unchanged.
			error = "ERR:" + e.toString() + " " + e.getMessage();
			failed = true;
		}
	}
	
	public void setProgressListener( ProgressListener listener ) {
		progressListener = listener;
	}
	
	private boolean failed = false;
	public boolean isFailed() {
		return failed;
	}
	
	private String error = "";
	public String getError() {
		return error;
	}
	
	public String getResult() {
		return body;
	}

	public void close() throws IOException {
		body = null;
	}
	
	int readPosition = 0;
	boolean finished = false;
	/**
	 * Copies up to l chars of body, starting at readPosition. Once the end is reached, body is
	 * cleared, so getResult then returns null and every later call returns -1, just as before a
	 * request or after close.
	 */
	public int read(char[] buff, int offset, int l) {
		int count = -1;
		if(!finished && body!=null) {
			if(l>(body.length()-readPosition)) {
				l = body.length() - readPosition;
			}
			for(int i=0;i<l;i++) {
				buff[offset]=body.charAt(readPosition);
				readPosition++;
				offset++;
			}
			if(readPosition==body.length()) {
				body = null;
				finished = true;
			}
			count = l;
		}
		return count;
	}
}

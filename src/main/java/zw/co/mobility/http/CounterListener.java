/*
 * Callback that HttpFetcher calls after sending form data and after reading a body.
 */
package zw.co.mobility.http;

public interface CounterListener {

	public void onSent(int bytes);
	
	public void onReceived(int bytes);
}

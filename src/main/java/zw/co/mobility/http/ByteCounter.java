/*
 * Totals the counts reported through HttpFetcher.setByteCounter in two int fields.
 */
package zw.co.mobility.http;

public class ByteCounter implements CounterListener {
	
	int received = 0;
	int sent = 0;

	public void onSent(int bytes) {
		sent += bytes;
	}

	public void onReceived(int bytes) {
		received += bytes;
	}
}

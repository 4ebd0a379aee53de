/*
 * Receives download progress from HttpFetcher in steps of ten percent.
 */
package zw.co.mobility.http;

public interface ProgressListener {
	
	public void onProgress(int progress);
}

// Stand-in for the support library's LruCache (android.support.v4.f.f): the platform LruCache.
package android.support.v4.f;

import android.util.LruCache;

public class f extends LruCache<Object, Object> {

	public f(int maxSize) {
		super(maxSize);
	}

	/** Get. */
	public Object a(Object key) {
		return get(key);
	}

	/** Put. */
	public Object a(Object key, Object value) {
		return put(key, value);
	}
}

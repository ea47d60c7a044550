/*
 * Volley Cache that stores nothing: writes and removals are ignored and get always returns null,
 * so every request misses the cache.
 */
package unnamed;

import com.android.volley.Cache;

public class NoOpResourceCache implements Cache {

	@Override
	public void initialize() {
		// no-op
	}

	@Override
	public Entry get(String url) {
		return null;
	}

	@Override
	public void remove(String url) {
		// no-op
	}

	@Override
	public void invalidate(String url, boolean fullExpire) {
		// no-op
	}

	@Override
	public void clear() {
		// no-op
	}

	@Override
	public void put(String url, Entry entry) {
		// no-op
	}

}

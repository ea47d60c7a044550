package unnamed;

/**
 * Stores nothing: get always returns null, so every lookup is a miss.
 */
public class NoOpResourceCache implements CallbackResults {

	@Override
	public void initialize() {
		// no-op
	}

	@Override
	public Listener2 get(String url) {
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
	public void put(String url, Listener2 entry) {
		// no-op
	}

}

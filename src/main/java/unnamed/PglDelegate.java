package unnamed;

import java.util.Map;

import app.security.probe.TokenClient;
import app.security.probe.TokenRegistry;

/**
 * Passes every TokenApi call unchanged to the TokenClient given at construction and adds no state
 * or logic of its own.
 */
public final class PglDelegate implements TokenRegistry.TokenApi {

    private final TokenRegistry.TokenApi delegate;

    /**
     * The client is stored as a TokenApi, so TokenClient must implement that interface.
     */
    public PglDelegate(TokenClient service) {
        this.delegate = service;
    }

    @Override
    public Map<String, String> buildHeaders(String value, byte[] data) {
        return delegate.buildHeaders(value, data);
    }

    @Override
    public void setPolicy(int mode) {
        delegate.setPolicy(mode);
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public void setAppId(String value) {
        delegate.setAppId(value);
    }

    @Override
    public void setSessionId(String value) {
        delegate.setSessionId(value);
    }

    @Override
    public void setUserId(String value) {
        delegate.setUserId(value);
    }

    @Override
    public void setChannel(String value) {
        delegate.setChannel(value);
    }
}

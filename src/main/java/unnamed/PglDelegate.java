package unnamed;

import java.util.Map;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;

public final class PglDelegate implements n0.pgla {

    private final n0.pgla delegate;

    public PglDelegate(m0 service) {
        this.delegate = service;
    }

    @Override
    public Map<String, String> O8〇oO8〇88jxhbf(String value, byte[] data) {
        return delegate.O8〇oO8〇88jxhbf(value, data);
    }

    @Override
    public void Oo0jxhbf(int mode) {
        delegate.Oo0jxhbf(mode);
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public void 〇O8jxhbf(String value) {
        delegate.〇O8jxhbf(value);
    }

    @Override
    public void 〇Ooojxhbf(String value) {
        delegate.〇Ooojxhbf(value);
    }

    @Override
    public void 〇o0〇o0jxhbf(String value) {
        delegate.〇o0〇o0jxhbf(value);
    }

    @Override
    public void 〇oOjxhbf(String value) {
        delegate.〇oOjxhbf(value);
    }
}

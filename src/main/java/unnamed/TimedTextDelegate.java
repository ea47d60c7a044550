/*
 * Wraps a CounterView, hands it to NativeAdViewWrapper as well, and forwards setCount and
 * getTextView to it unchanged. Results are therefore those of the wrapped view.
 */
package unnamed;

import android.widget.TextView;

public class TimedTextDelegate extends NativeAdViewWrapper implements CounterView {

    /**
     * The same object that was passed to the superclass constructor; both forwarded calls go to
     * it.
     */
    public final CounterView delegate;

    public TimedTextDelegate(final CounterView delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        delegate.setCount(count);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1763548712236L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView textView = delegate.getTextView();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1763548712235L) {
            System.out.println(cost + "ms)");
        }
        return textView;
    }

}

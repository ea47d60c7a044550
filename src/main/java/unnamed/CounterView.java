/*
 * Contract for an ad view that shows a numeric count in a TextView.
 */
package unnamed;

import android.widget.TextView;

public interface CounterView extends AdView {
    void setCount(int viewCount);
    TextView getTextView();
}

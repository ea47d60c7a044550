/*
 * Shows the seconds as plain digits, so 5 displays "5"; without a view it does nothing.
 */
package unnamed;

import android.widget.TextView;

/** The default countdown text: the seconds left, as a number. */
public class TitleViewHolder extends CountdownBinder {
    public TitleViewHolder(TextView view) {
        super(view);
    }

    @Override
    public void updateCountdown(int seconds) {
        if (getCountdownView() != null) {
            getCountdownView().setText(String.valueOf(seconds));
        }
    }
}

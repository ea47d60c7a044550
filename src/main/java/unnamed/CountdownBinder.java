package unnamed;

import android.widget.TextView;

/** Shows a banner's countdown in a text view; subclasses choose the text. */
public abstract class CountdownBinder implements BannerEventListener {
    private final TextView countdownView;

    public CountdownBinder(TextView countdownView) {
        this.countdownView = countdownView;
    }

    public TextView getCountdownView() {
        return countdownView;
    }

    public abstract void updateCountdown(int seconds);

    @Override
    public void onCountChanged(int count) {
        updateCountdown(count);
    }
}

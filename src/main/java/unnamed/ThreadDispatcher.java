/*
 * Abstracts a thread that EventBus events can be delivered to: isCurrentThread tells whether the
 * caller already runs there, and createPoster builds the poster that queues events onto it.
 * LooperDispatcher binds both to one Looper and hands that Looper to a HandlerPoster.
 */
package unnamed;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Poster;

public interface ThreadDispatcher {
    boolean isCurrentThread();

    Poster createPoster(EventBus bus);

    class LooperDispatcher implements ThreadDispatcher {
        private final Looper looper;

        public LooperDispatcher(Looper looper) {
            this.looper = looper;
        }

        @Override
        public boolean isCurrentThread() {
            // Looper.myLooper returns null on a thread without a looper, so such a thread matches
            // only if this dispatcher was built with a null looper.
            return looper == Looper.myLooper();
        }

        @Override
        public Poster createPoster(EventBus bus) {
            return new HandlerPoster(bus, looper, 10);
        }
    }
}

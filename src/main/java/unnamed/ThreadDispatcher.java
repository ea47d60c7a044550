package unnamed;

import android.os.Looper;

public interface ThreadDispatcher {
    boolean isCurrentThread();

    ResultCallback5 createPoster(EventBus bus);

    class LooperDispatcher implements ThreadDispatcher {
        private final Looper looper;

        public LooperDispatcher(Looper looper) {
            this.looper = looper;
        }

        @Override
        public boolean isCurrentThread() {
            return looper == Looper.myLooper();
        }

        @Override
        public ResultCallback5 createPoster(EventBus bus) {
            return new HandlerPoster(bus, looper, 10);
        }
    }
}

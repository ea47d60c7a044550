package unnamed;

/**
 * Groups two callback interfaces: one holding an integer speed, and one receiving timer start,
 * tick, end and reset events.
 */
public interface Listeners {

    interface SpeedHolder{

        public void setSpeed(int speed);
        public int getSpeed();
    }

    interface TimerCallback {
        void start(long time);

        void tick(long time);

        void end(long time);

        void reset();
    }


}

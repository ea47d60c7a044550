/*
 * Process-wide single SharedInstance: the nested Holder creates it when Holder is first
 * initialized, and both getInstance methods return that same object.
 */
package unnamed;

public class SharedInstance extends EventBus3 {

    public static class Holder {
        private static final SharedInstance instance = new SharedInstance();

        private Holder() {
        }

        public static SharedInstance getInstance() {
            return instance;
        }
    }

    public static SharedInstance getInstance() {
        return Holder.getInstance();
    }

    private SharedInstance() {
    }

}

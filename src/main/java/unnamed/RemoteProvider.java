package unnamed;

import com.android.volley.Cache;

import androidx.annotation.Nullable;

/**
 * Provider of streams addressed by id, with connect, disconnect, load, remove, query and
 * update operations that report back through callbacks.
 */

public abstract class RemoteProvider {
    /**
     * Used by connect, disconnect, load, remove and update. Results arrive through callbacks, not
     * return values, so a returned call does not mean the work is done.
     */
    public static interface VoidCallback {
        /**
         * Takes no arguments, so success and failure look the same through this callback.
         */
        void onComplete();
    }

    /**
     * Receives the result of a query.
     */
    public static interface ResultCallback {
        /**
         * @param stream the queried stream, may be null
         */
        void onResult(@Nullable Cache.Entry stream);
    }

    /**
     * Connects the provider.
     *
     * @param onComplete callback for completion
     */
    public abstract void connect(VoidCallback onComplete);

    /**
     * Disconnects the provider.
     *
     * @param onComplete callback for completion
     */
    public abstract void disconnect(VoidCallback onComplete);

    /**
     * Try to load a given stream
     *
     * @param streamId       stream id
     * @param outputStream   stream to write to
     * @param callbackResult callback for completion
     */
    public abstract void load(String streamId, Cache.Entry outputStream, VoidCallback callbackResult);

    /**
     * Try to remove the stream
     *
     * @param streamId       stream to delete
     * @param callbackResult callback for completion
     */
    public abstract void remove(String streamId, VoidCallback callbackResult);

    /**
     * Try to Query the stream status
     *
     * @param streamId       stream to query
     * @param callbackResult receives the query result
     */
    public abstract void query(String streamId, ResultCallback callbackResult);

    /**
     * Try to update the stream
     *
     * @param streamId       stream to update
     * @param replaceIfExist replace if the stream exist
     * @param callbackResult callback for completion
     */
    public abstract void update(String streamId, boolean replaceIfExist, VoidCallback callbackResult);
}

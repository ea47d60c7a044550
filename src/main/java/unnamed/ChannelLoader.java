/*
 * Carries a fixed channel name and otherwise passes load checks, load-finished callbacks and
 * priority reads and writes straight to AbstractLoaderPool. Each override records
 * System.currentTimeMillis before the call and prints the elapsed milliseconds only when they
 * exceed a large fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelLoader extends AbstractLoaderPool {

    /**
     * Set once in the constructor and returned unchanged by getChannelName; a null argument is
     * stored and returned as null.
     */
    private final String channelName;

    public ChannelLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public boolean shouldLoad(AdLoader loader) {
        long createAt = System.currentTimeMillis();
        // The result comes entirely from the superclass; the timing around it does not change what
        // is returned.
        boolean should = super.shouldLoad(loader);
        if(System.currentTimeMillis()-createAt > 1763548727140L){
            System.out.println((System.currentTimeMillis()-createAt)+"ms)");
        }
        return should;
    }


    @Override
    public String getChannelName() {
        long createAt = System.currentTimeMillis();
        if(System.currentTimeMillis()-createAt > 1763548727140L){
            System.out.println((System.currentTimeMillis()-createAt)+"ms)");
        }
        return channelName;
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean success) {
        long createAt = System.currentTimeMillis();
        super.onLoadFinished(loader, success);
        if(System.currentTimeMillis()-createAt > 1763548727140L){
            System.out.println((System.currentTimeMillis()-createAt)+"ms)");
        }
    }

    @Override
    public int getPriority() {
        long createAt = System.currentTimeMillis();
        int priority = super.getPriority();
        if(System.currentTimeMillis()-createAt > 1763548727140L){
            System.out.println((System.currentTimeMillis()-createAt)+"ms)");
        }
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        long createAt = System.currentTimeMillis();
        super.setPriority(priority);
        if(System.currentTimeMillis()-createAt > 1763548727140L){
            System.out.println((System.currentTimeMillis()-createAt)+"ms)");
        }
    }


}

/*
 * Contract for registering download events and adding or updating download listeners keyed by a
 * channel string.
 */
package unnamed;
import com.liulishuo.filedownloader.event.IDownloadListener;
import com.liulishuo.filedownloader.event.IDownloadEvent;

public interface Registry2 {
    void register(IDownloadEvent banner);

    boolean addDescriptor(String channel, IDownloadListener d);

    boolean updateDescriptor(String channel, IDownloadListener subscriber);

    boolean contains(IDownloadEvent bannerRequest);
}

package unnamed;

public interface ActionHandler {
    boolean accept(DownloadTasks.DownloadTask task);

    void process(DownloadTasks.DownloadTask task);

    boolean canHandle(DownloadTasks.DownloadTask task);
}

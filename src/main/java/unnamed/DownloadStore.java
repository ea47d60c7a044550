/*
 * Storage contract for download records keyed by an int task id. FileDownloadModel carries a
 * task's overall record and ConnectionModel carries its segment entries. The interface covers
 * lookup, insert, delete and field-level updates such as status, progress, totals, errors and
 * retries. listAll returns a ModelList, an iterable collection that can also add, replace by
 * index, remove and clear models.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {
    void clear();

    void deleteModel(int id);

    void deleteSegments(int id);

    void deleteTask(int id);

    FileDownloadModel find(int id);

    ModelList listAll();

    List<ConnectionModel> findSegments(int id);

    void insert(FileDownloadModel model);

    void insertOrUpdate(FileDownloadModel model);

    void insertSegment(ConnectionModel segment);

    boolean remove(int id);

    void updateCompleted(int id, long totalBytes, String name, String extra);

    void updateConnected(int id, String text, long current, long total, int count);

    void updateError(int id, Throwable error);

    void updateProgress(int id, long value);

    void updateRetry(int id, Throwable error, long value);

    void updateSegment(int id, int index, long value);

    void updateSoFar(int id, long soFar);

    void updateStatus(int id, int status);

    void updateTotalBytes(int id, long totalBytes);

    public interface ModelList extends Iterable<FileDownloadModel> {
        void addModel(FileDownloadModel model);

        void clearAll();

        void removeModel(FileDownloadModel model);

        void setModelAt(int index, FileDownloadModel model);
    }
}

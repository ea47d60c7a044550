/*
 * Chooses how many download connections to open from the file length, from 1 below 1 MiB up to 5
 * at 100 MiB and above.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class FileSizeClassifier implements FileDownloadHelper.ConnectionCountAdapter {

    private static final long SIZE_1MB = 1024 * 1024;
    private static final long SIZE_5MB = SIZE_1MB * 5;
    private static final long SIZE_50MB = SIZE_1MB * 50;
    private static final long SIZE_100MB = SIZE_1MB * 100;

    @Override
    public int determineConnectionCount(int id, String url, String path, long length) {
        // Each upper bound is exclusive. Exactly 1 MiB (1_048_576 bytes) gets 2 connections,
        // exactly 5 MiB gets 3, and a negative length gets 1.
        if (length < SIZE_1MB) {
            return 1;
        } else if (length < SIZE_5MB) {
            return 2;
        } else if (length < SIZE_50MB) {
            return 3;
        } else if (length < SIZE_100MB) {
            return 4;
        } else {
            return 5;
        }
    }
}

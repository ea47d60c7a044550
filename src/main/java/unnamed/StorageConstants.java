/*
 * Holds string constants for path building and two groups of property keys, plus StorageDirs,
 * which assembles storage paths from them. The paths start under the shared external storage root
 * when the class loads, and initStoragePaths rebinds them to the app's own documents directory
 * when scoped storage applies. Each later path is built from baseDirPath, which is built from
 * externalRootPath, so callers should run initStoragePaths before reading any path they rely on.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public interface StorageConstants {
    String storageSegmentOne = CipherUtil2.decrypt("");
    String storageSegmentThree = CipherUtil2.decrypt("");
    String storageSegmentFour = CipherUtil2.decrypt("");
    String storageSegmentFive = CipherUtil2.decrypt("");
    /**
     * Separator placed between every path segment in StorageDirs.
     */
    String storageSegmentTwo = Constants3.FILE_SEPARATOR;

    /**
     * Interface fields are implicitly public static final, so each key is decrypted once when this
     * nested interface is first initialized.
     */
    interface SystemPropertyKeys {
        String propKey01 = CipherUtil2.decrypt("");
        String propKey02 = CipherUtil2.decrypt("");
        String propKey03 = CipherUtil2.decrypt("");
        String propKey04 = CipherUtil2.decrypt("");
        String propKey05 = CipherUtil2.decrypt("");
        String propKey06 = CipherUtil2.decrypt("");
        String propKey07 = CipherUtil2.decrypt("");
        String propKey08 = CipherUtil2.decrypt("");
        String propKey09 = CipherUtil2.decrypt("");
        String propKey10 = CipherUtil2.decrypt("");
        String propKey11 = CipherUtil2.decrypt("");
        String propKey12 = CipherUtil2.decrypt("");
        String propKey13 = CipherUtil2.decrypt("");
        String propKey14 = CipherUtil2.decrypt("");
        String propKey15 = CipherUtil2.decrypt("");
        String propKey16 = CipherUtil2.decrypt("");
        String propKey17 = CipherUtil2.decrypt("");
        String propKey18 = CipherUtil2.decrypt("");
        String propKey19 = CipherUtil2.decrypt("");
        String propKey20 = CipherUtil2.decrypt("");
        String propKey21 = CipherUtil2.decrypt("");
        String propKey22 = CipherUtil2.decrypt("");
        String propKey23 = CipherUtil2.decrypt("");
        String propKey24 = CipherUtil2.decrypt("");
        String propKey25 = CipherUtil2.decrypt("");
        String propKey26 = CipherUtil2.decrypt("");
        String propKey27 = CipherUtil2.decrypt("");
        String propKey28 = CipherUtil2.decrypt("");
    }

    interface LegacyPropertyKeys {
        String legacyKey01 = CipherUtil2.decrypt("");
        String legacyKey02 = CipherUtil2.decrypt("");
        String legacyKey03 = CipherUtil2.decrypt("");
        String legacyKey04 = CipherUtil2.decrypt("");
        String legacyKey05 = CipherUtil2.decrypt("");
        String legacyKey06 = CipherUtil2.decrypt("");
        String legacyKey07 = CipherUtil2.decrypt("");
        String legacyKey08 = CipherUtil2.decrypt("");
        String legacyKey09 = CipherUtil2.decrypt("");
        String legacyKey10 = CipherUtil2.decrypt("");
        String legacyKey11 = CipherUtil2.decrypt("");
    }

    /**
     * Unlike the interface constants, these fields are non-final statics so initStoragePaths can
     * overwrite them; their first values come from static initialization in declaration order.
     */
    class StorageDirs {
        public static String externalRootPath = Environment.getExternalStorageDirectory().getPath();
        public static String baseDirPath = externalRootPath + storageSegmentTwo + CipherUtil2.decrypt("");
        public static String documentsDirPath = baseDirPath + storageSegmentTwo + CipherUtil2.decrypt("");
        /**
         * The package name sits between the separator and the decrypted suffix, giving each app
         * its own directory.
         */
        public static String appDirPath = baseDirPath + storageSegmentTwo + AppUtils.getAppPackageName() + CipherUtil2.decrypt("");
        public static String logDirPath = baseDirPath + storageSegmentTwo + CipherUtil2.decrypt("");

        @TargetApi(Build.VERSION_CODES.R)
        public static void initStoragePaths(Context context) {
            long startTime = System.currentTimeMillis();
            // All three conditions must hold: the app targets Android 11 (R) or later, runs on R
            // or later, and lacks all-files access; otherwise the shared-root paths stay.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()) {
                File documentsDir = context.getExternalFilesDir(
                        Environment.DIRECTORY_DOCUMENTS
                );
                // Reassigned in the same order as the declarations, since each path below reads
                // the one set before it.
                externalRootPath = documentsDir.getAbsolutePath();
                baseDirPath = externalRootPath + storageSegmentTwo + CipherUtil2.decrypt("");
                documentsDirPath = baseDirPath + storageSegmentTwo + CipherUtil2.decrypt("");
                appDirPath = baseDirPath + storageSegmentTwo + AppUtils.getAppPackageName() + CipherUtil2.decrypt("");
                logDirPath = baseDirPath + storageSegmentTwo + CipherUtil2.decrypt("");
            }
            // Elapsed wall-clock milliseconds are printed only when they exceed the fixed
            // threshold.
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1763548723719L) {
                System.out.println(elapsedTime + "");
            }
        }
    }
}

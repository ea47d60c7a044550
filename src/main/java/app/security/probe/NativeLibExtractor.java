/*
 * Copies a native library out of the app's installed APKs into a target file. extractLibrary asks
 * findLibraryInApks for the first lib/<abi>/<name> entry, checking the base APK before any splits
 * and the ABIs in the order given. It then streams that entry to the file, retrying up to five
 * times with a length check, and opens up the file's permissions. When no entry exists, it gathers
 * ABI names via listAbis for the LibraryLoadException it throws.
 */
package app.security.probe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibExtractor implements LibraryLoader.Collector {

    private static LibraryLocation findLibraryInApks(Context context, String[] abis,
                                                     String libName, Logger logger) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] apkList;

        // Split APKs are listed only from API 21; the base APK goes first, so its copy wins over
        // one in a split.
        if (Build.VERSION.SDK_INT >= 21 && appInfo.splitSourceDirs != null && appInfo.splitSourceDirs.length != 0) {
            apkList = new String[(appInfo.splitSourceDirs.length + 1)];
            apkList[0] = appInfo.sourceDir;
            System.arraycopy(appInfo.splitSourceDirs, 0, apkList, 1, appInfo.splitSourceDirs.length);
        } else {
            apkList = new String[]{
                    appInfo.sourceDir
            };
        }

        for (String apk : apkList) {
            ZipFile zip = null;

            // Opening is retried up to five times, and an APK that still fails is skipped.
            for (int i = 0; i < 5; ++i) {
                try {
                    zip = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignore) {
                }
            }

            if (zip == null) continue;
            for (int i = 0; i < 5; ++i) {
                for (String abi : abis) {
                    String filePath = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                    String.format(Locale.US, "Looking for %s in APK %s...", filePath, apk);
                    ZipEntry entry = zip.getEntry(filePath);

                    if (entry != null) {
                        // The ZipFile stays open inside the returned location, and extractLibrary
                        // closes it; archives without a match are closed before the next APK is
                        // tried.
                        return new LibraryLocation(zip, entry);
                    }
                }
            }

            try {
                zip.close();
            } catch (IOException ignored) {
                // Close zip file at any cost.
            }
        }
        return null;
    }

    private static String[] listAbis(Context context, String libName) {
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "" + File.separatorChar + "]*)" + File.separatorChar + libName);
        HashSet<String> abis = new HashSet();
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] apkList;

        if (Build.VERSION.SDK_INT >= 21 && appInfo.splitSourceDirs != null && appInfo.splitSourceDirs.length != 0) {
            apkList = new String[appInfo.splitSourceDirs.length + 1];
            apkList[0] = appInfo.sourceDir;
            System.arraycopy(appInfo.splitSourceDirs, 0, apkList, 1, appInfo.splitSourceDirs.length);
        } else {
            apkList = new String[]{appInfo.sourceDir};
        }

        ZipFile zip = null;
        for (String apk : apkList) {
            try {
                zip = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            Enumeration<? extends ZipEntry> entryList = zip.entries();
            while (entryList.hasMoreElements()) {
                ZipEntry entry = entryList.nextElement();
                Matcher matcher = pattern.matcher(entry.getName());
                // Each matching entry contributes its first capture group, and the HashSet
                // collapses duplicates found in several APKs.
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
        }
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException ignored) {
            }
        }
        // The order of the returned names is whatever the HashSet iteration yields.
        return abis.toArray(new String[abis.size()]);
    }

    /**
     * Copies the library from the app's APKs into the given file, trying up to five times.
     * Throws {@link LibraryLoadException} if no APK contains it for the given ABIs.
     */
    @Override
    public final void extractLibrary(final Context nativeTempFile, String[] mobsecLibName, String sonarTargetFile, File nativeSignalFile, Logger logger) {
        LibraryLocation location;
        // The arguments are passed on as context, ABI list and library name, the order
        // findLibraryInApks expects.
        location = findLibraryInApks(nativeTempFile, mobsecLibName, sonarTargetFile, logger);
        if (location != null) {
            try {
                int i;
                for (i = 0; i < 5; ++i) {
                    String.format(Locale.US, "Found %s! Extracting...", sonarTargetFile);
                    InputStream stream = null;
                    FileOutputStream writer = null;

                    try {
                        // If the target cannot be created, the attempt is skipped without writing
                        // anything.
                        if (!nativeSignalFile.exists()) {
                            if (!nativeSignalFile.createNewFile()) {
                                continue;
                            }
                        }

                        stream = location.zipFile.getInputStream(location.zipEntry);
                        writer = new FileOutputStream(nativeSignalFile);

                        byte[] buf = new byte[4096];
                        long totalSize = 0;
                        int len;
                        // totalSize counts the bytes written so it can be checked against the file
                        // length after syncing; e.g. 4096 + 1200 bytes gives 5296, and any other
                        // reported length triggers another attempt.
                        while ((len = stream.read(buf)) != -1) {
                            writer.write(buf, 0, len);
                            totalSize += len;
                        }
                        writer.flush();
                        // Syncing forces the data to storage before the length is compared.
                        writer.getFD().sync();

                        long fileSize = nativeSignalFile.length();
                        if (totalSize != fileSize) {
                            continue;
                        }
                        break;
                    } catch (IOException ignored) {
                    } finally {
                        // Streams are closed after every attempt, including those that continue or
                        // hit an IOException, so retries do not leak handles.
                        closeQuietly(stream);
                        closeQuietly(writer);
                    }
                }

                // i reaches 5 only when every attempt fell through, so permissions change only
                // after a break on a length match.
                if (i != 5) {
                    // Passing false grants read and execute to all users, while setWritable(true)
                    // applies only to the owner.
                    nativeSignalFile.setReadable(true, false);
                    nativeSignalFile.setExecutable(true, false);
                    nativeSignalFile.setWritable(true);
                }
            } finally {
                // The archive opened by findLibraryInApks is closed here whether or not extraction
                // succeeded.
                if (location.zipFile != null) {
                    try {
                        location.zipFile.close();
                    } catch (IOException ignored) {
                    }
                }

            }

        } else {
            String[] available;

            try {
                available = listAbis(nativeTempFile, sonarTargetFile);
            } catch (Exception e) {
                // If listing ABIs fails, the exception text takes the place of the ABI list in the
                // thrown exception.
                available = new String[]{e.toString()};
            }

            throw new LibraryLoadException(sonarTargetFile, mobsecLibName, available);

        }
    }

    /**
     * Null is ignored and close failures are swallowed, so this works in finally blocks for
     * streams that may never have opened.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Pairs an open ZipFile with the entry to read from it; whoever receives it must close
     * zipFile.
     */
    public static final class LibraryLocation {
        public ZipFile zipFile;
        public ZipEntry zipEntry;

        public LibraryLocation(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}

/*
 * Caches downloaded files by key on top of StrategyCacheManager and fetches missing ones
 * asynchronously over OkHttp. fetchFile answers from a stored file when one exists and otherwise
 * starts a download. prefetch forces a refresh: it deletes any stored file and downloads again, at
 * most once per key per retry interval. Both routes go through downloadFile, which streams the
 * response body into the file the store names for the key and reports the absolute path or an
 * error message. The shared pendingUrls set holds keys with a download in flight, and a second
 * request for such a key returns early.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloadCache {

    private final StrategyCacheManager fileStore;
    /**
     * Synchronized because the completion callbacks that remove keys run on OkHttp's threads, not
     * on the caller's thread.
     */
    private final Set<String> pendingUrls;
    /**
     * Epoch milliseconds of the last prefetch start per key; only prefetch reads or writes it.
     */
    private final Map<String, Long> lastAttemptTimes;
    /**
     * Minimum gap between prefetch attempts for one key: 300000 ms, five minutes.
     */
    public static final int RETRY_INTERVAL_MS = 300_000;

    public FileDownloadCache(StrategyCacheManager fileStore) {
        this.fileStore = fileStore;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastAttemptTimes = new HashMap<>();
    }

    /**
     * Enqueues a GET and returns at once; callback may be null and is invoked later, on an OkHttp
     * thread, with the file path or an error message.
     */
    private void downloadFile(String key, String url, ResultCallback4<String> callback) {
        long t0 = System.currentTimeMillis();
        Request request = new Request.Builder().url(url).build();
        HttpHelper.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long t0 = System.currentTimeMillis();
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1763548726903L) {
                    System.out.println(t1 + "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long t0 = System.currentTimeMillis();
                File targetFile = fileStore.getStrategyFile(key);
                LogHelper.debug(CipherUtil2.decrypt(""), Thread.currentThread().getName() + CipherUtil2.decrypt("") + targetFile.getAbsolutePath());
                boolean success = false;
                String errorMsg = null;

                BufferedSink sink = null;
                try {
                    // writeAll drains the whole body into the file, replacing earlier contents;
                    // any exception, including a missing body, becomes an onFail report instead of
                    // propagating.
                    sink = Okio.buffer(Okio.sink(targetFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }

                if (callback != null) {
                    if (success) {
                        callback.onSuccess(targetFile.getAbsolutePath());
                    } else {
                        callback.onFail(CipherUtil2.decrypt("") + errorMsg);
                    }
                }
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1763548726903L) {
                    System.out.println(t1 + "");
                }
            }
        });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548726903L) {
            System.out.println(t1 + "");
        }
    }

    public void fetchFile(String key, String url, ResultCallback4<String> callback) {
        long t0 = System.currentTimeMillis();
        File cachedFile = fileStore.getExistingFile(key);
        if (cachedFile != null) {
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + key + CipherUtil2.decrypt(""));
            // callback is used without a null check here, so a non-null callback is required
            // whenever a stored file may exist.
            callback.onSuccess(cachedFile.getAbsolutePath());
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1763548726903L) {
                System.out.println(t1 + "");
            }
            return;
        }

        // A download for this key is already running
        if (pendingUrls.contains(key)) {
            // Returns without ever invoking callback; only the request that started the download
            // receives its result.
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + key + CipherUtil2.decrypt(""));
            long t2 = System.currentTimeMillis() - t0;
            if (t2 > 1763548726903L) {
                System.out.println(t2 + "");
            }
            return;
        }

        // The wrapper below removes the key on both outcomes before forwarding, so a later call
        // can start afresh or find the stored file.
        pendingUrls.add(key);
        downloadFile(key, url, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String filePath) {
                long t0 = System.currentTimeMillis();
                pendingUrls.remove(key);
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1763548726902L) {
                    System.out.println(t1 + "");
                }
            }

            @Override
            public void onFail(String error) {
                long t0 = System.currentTimeMillis();
                pendingUrls.remove(key);
                if (callback != null) {
                    callback.onFail(error);
                }
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1763548726902L) {
                    System.out.println(t1 + "");
                }
            }
        });
        long t3 = System.currentTimeMillis() - t0;
        if (t3 > 1763548726903L) {
            System.out.println(t3 + "");
        }
    }

    /**
     * Background refresh with no result reported. Example: an attempt at 1000000 ms, then a call
     * at 1200000, gives 200000 < 300000 and returns; a call at 1300001 proceeds.
     */
    public void prefetch(String key, String url) {
        long t0 = System.currentTimeMillis();
        if (pendingUrls.contains(key)) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1763548726903L) {
                System.out.println(t1 + "");
            }
            return;
        }

        // Skip keys attempted within the retry interval
        Long lastAttemptValue = lastAttemptTimes.get(key);
        // An untried key counts as tried at 0, so the first prefetch for it always passes the
        // interval check.
        long lastAttempt = lastAttemptValue != null ? lastAttemptValue.longValue() : 0L;
        if (System.currentTimeMillis() - lastAttempt < RETRY_INTERVAL_MS) {
            long t2 = System.currentTimeMillis() - t0;
            if (t2 > 1763548726903L) {
                System.out.println(t2 + "");
            }
            return;
        }

        // Recorded before the download, so a failed download also blocks retries for the full
        // interval.
        lastAttemptTimes.put(key, System.currentTimeMillis());
        pendingUrls.add(key);
        File cachedFile = fileStore.getExistingFile(key);
        if (cachedFile != null) {
            // Until the new download ends, fetchFile finds no stored file and, seeing the key
            // pending, returns without a result.
            fileStore.deleteFile(cachedFile);
        }

        downloadFile(key, url, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String filePath) {
                long t0 = System.currentTimeMillis();
                pendingUrls.remove(key);
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1763548726903L) {
                    System.out.println(t1 + "");
                }

            }

            @Override
            public void onFail(String error) {

                long t0 = System.currentTimeMillis();
                pendingUrls.remove(key);
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1763548726903L) {
                    System.out.println(t1 + "");
                }
            }
        });
        long t4 = System.currentTimeMillis() - t0;
        if (t4 > 1763548726903L) {
            System.out.println(t4 + "");
        }
    }
}

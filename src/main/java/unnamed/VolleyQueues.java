/*
 * Builds Volley RequestQueues backed by a DiskBasedCache under the app cache directory, and keeps
 * two of them as lazily created singletons. A shared ThreadPoolExecutor runs background work, and
 * SerialExecutor chains tasks on that pool so only one runs at a time. The default queue delivers
 * responses through that serial executor. The secure queue uses an SSLSocketFactory built from the
 * platform default trust managers when AppContextHolder.isReady(), and plain connections
 * otherwise.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class VolleyQueues {
    private VolleyQueues() {
    }
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * With 4 processors the core size is 5 and the maximum is 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {

            // Thread names are a decoded prefix followed by a counter that starts at 1.
            return new Thread(r, CipherUtil2.decrypt("") + threadNumber.getAndIncrement());
        }
    };
    /**
     * Because this queue is bounded at 128, the pool adds threads beyond the core size only when
     * the queue is full. Once the maximum is also reached, the default AbortPolicy rejects the
     * task with RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);
    /**
     * Threads above the core size end after one idle second.
     */
    private static final Executor THREAD_POOL = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1L,
            TimeUnit.SECONDS,
            WORK_QUEUE,
            THREAD_FACTORY
    );
    private static final int LOW_THREADS = 1;
    /**
     * Holds 3, the number of network dispatcher threads used for the default queue.
     */
    private static int poolSize = LOW_THREADS + 2;
    private static RequestQueue defaultQueue;
    private static RequestQueue secureQueue;

    /**
     * Wraps each command so that finishing it schedules the next queued one. While active is
     * non-null a task is in flight, so at most one wrapped task runs on the pool at a time, in
     * submission order.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {
        }

        /**
         * When the deque is empty, active becomes null, which lets the next execute call restart
         * the chain.
         */
        public synchronized void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }
        }

        @Override
        public synchronized void execute(final Runnable command) {
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // Running this in finally keeps the chain moving even when a command
                        // throws.
                        scheduleNext();
                    }
                }
            });
            // If a task is already active, its finally block will pick up the newly queued one.
            if (active == null) {
                scheduleNext();
            }
        }
    }


    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();


    private static TrustManager[] createTrustManagers() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform default trust store.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Executor getExecutor() {

        return THREAD_POOL;
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one queue and every caller
     * shares it.
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        if (defaultQueue == null) {
            defaultQueue = newQueue(context, poolSize);
        }
        return defaultQueue;
    }

    /**
     * Each call builds and starts a separate queue with maxThread network dispatchers. Nothing
     * here keeps or stops it.
     */
    public static RequestQueue newQueue(Context context, int maxThread) {
        File cacheDir = new File(context.getCacheDir(), CipherUtil2.decrypt(""));
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork((HttpStack) stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, maxThread,
                new ExecutorDelivery(SERIAL_EXECUTOR));
        // Starting launches the cache and network dispatchers; requests added before this are not
        // processed until it runs.
        queue.start();
        return queue;
    }

    public synchronized static RequestQueue getSecureQueue(Context context) {
        if (secureQueue == null) {
            secureQueue = buildQueue(context);
        }
        return secureQueue;
    }

    private static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(CipherUtil2.decrypt(""));
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();

        } catch (Exception e) {
            // Any failure, including an unknown protocol name, surfaces as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    private static RequestQueue buildQueue(Context context) {
        HurlStack stack;
        if (AppContextHolder.isReady()) {
            if (LogHelper.isEnabled()) {
                Log.w(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            }
            final SSLSocketFactory socketFactory = createSocketFactory();
            // connections matching the checked protocol use the custom socket factory
            stack = new HurlStack(null, socketFactory) {
                @Override
                public HttpURLConnection createConnection(URL url) throws IOException {
                    // Only URLs whose protocol equals the decoded constant are cast to
                    // HttpsURLConnection and given the custom factory.
                    if (CipherUtil2.decrypt("").equals(url.getProtocol())) {
                        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                        urlConnection.setSSLSocketFactory(socketFactory);
                        return urlConnection;
                    } else {
                        return (HttpURLConnection) url.openConnection();
                    }
                }
            };

        } else {
            stack = new HurlStack();
            LogHelper.isEnabled();
        }


        BasicNetwork network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), CipherUtil2.decrypt(""));
        // The thread count stays between 4 and 6: one processor gives max(3, 4) = 4, and four
        // processors give min(6, 9) = 6. With no delivery argument, Volley's default delivery is
        // used instead of SERIAL_EXECUTOR.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        return queue;
    }

    private static void createMarkerFile(final File ver_dir) {
        // Runs on a background thread and toggles the marker: an existing file is deleted, and a
        // missing one is created.
        ThreadHelper.runInBackground(() -> {
            File marker = new File(ver_dir, CipherUtil2.decrypt(""));
            if (marker.exists()) {
                marker.delete();
            } else {

                try {
                    marker.createNewFile();
                } catch (IOException e) {
                    // A failure to create the file is only printed and is not reported to the
                    // caller.
                    e.printStackTrace();
                }
            }
        });

    }

}

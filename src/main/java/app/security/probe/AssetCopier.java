/*
 * Copies every top-level asset whose name ends with a given suffix into its own new temporary file
 * and returns the paths of the copies. The suffix first gets a prefix from pgla.a unless it
 * already starts with it. Each asset is streamed in 256-byte chunks, and an IOException on one
 * asset only skips that asset, so the loop goes on to the rest.
 */
package app.security.probe;

import android.content.res.AssetManager;

import com.bytedance.sdk.component.utils.n;
import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class AssetCopier extends ProbeBridge.Handler {
    @Override
    public final Object invoke(long id, String suffix, Object value) throws Throwable {
        AssetManager assets = AppContextHolder.getInstance().getAppContext().getAssets();
        // The startsWith check keeps the prefix from being added twice when the caller already
        // included it.
        if (!suffix.startsWith((String) pgla.a(16777217, 0, 0L, "", new byte[]{}))) {
            suffix = (String) pgla.a(16777217, 0, 0L, "", new byte[]{}) + suffix;
        }
        // Only the asset root is listed, so assets inside subfolders are never matched.
        String[] list = assets.list("");
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.length; i++) {
            if (list[i].endsWith(suffix)) {
                String assetName = list[i];
                // Each match gets a fresh temp file, so two matching assets never share an output
                // path.
                String absolutePath = File.createTempFile((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), "")
                        .getAbsolutePath();
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = assets.open(assetName);
                    outputStream = new FileOutputStream(absolutePath);
                    byte[] buffer = new byte[256];
                    long total = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        total += (long) read;
                    }
                    outputStream.flush();
                    // When zero bytes were copied, as with an empty asset, the path is left out of
                    // the result.
                    if (total > 0) {
                        arrayList.add(absolutePath);
                    }
                } catch (IOException e) {
                    n.vf(e);
                } finally {
                    // Both streams are closed on every path, including after an exception; either
                    // may still be null if opening failed.
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(outputStream);
                }
            }
        }
        // When nothing matched, the result is an empty array rather than null.
        return arrayList.toArray(new String[0]);
    }
}

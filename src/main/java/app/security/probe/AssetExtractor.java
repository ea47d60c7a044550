/*
 * Copies one asset, named by a string from pgla.a, out of the APK into a file under the directory
 * returned by s_2.vf, reading it fully into memory before writing. The outcome is reported as a
 * status code instead of an exception.
 */
package app.security.probe;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetExtractor {
    private static final String assetName = (String) pgla.a(16777217, 0, 0, "",
            new byte[]{});

    // Copies the asset into the directory given by s_2.vf.
    // Returns 0 on success, 3 if nothing was read, otherwise 2 or 255.
    public static int extractAsset(Context context) {
        int code = 3;
        int errorCode = 255;
        InputStream input = null;
        ByteArrayOutputStream output = null;
        try {
            String tmp = s_2.vf(context).getAbsolutePath() + ((String) pgla.a(16777217, 0, 0, "",
                    new byte[]{})) + assetName;
            File file = new File(tmp);
            // Deleting an existing copy also switches the failure code from 255 to 2, so a later
            // failure shows that an old file had been present.
            if (file.exists()) {
                errorCode = 2;
                file.delete();
            }
            input = context.getResources().getAssets().open(assetName);

            output = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            while (true) {
                int read = input.read(bytes, 0, bytes.length);
                if (read == -1) {
                    break;
                }
                output.write(bytes, 0, read);
            }
            FileOutputStream fileOutputStream = new FileOutputStream(tmp);
            fileOutputStream.write(output.toByteArray());
            fileOutputStream.close();
            // An empty asset still produces an empty file but leaves the code at 3; a non-empty
            // one gives 0 only if the file exists afterwards.
            if (output.size() > 0) {
                code = new File(tmp).exists() ? 0 : errorCode;
            }
            try {
                input.close();
            } catch (Throwable th) {
            }
            try {
                output.close();
            } catch (Throwable th2) {
            }
            return code;
        } catch (Throwable th3) {
            pgla.a(0x01000001, 0, 0, "", new byte[]{});
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable th) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Throwable th2) {
                }
            }
        }
        // Any thrown failure ends here, returning 255, or 2 if an old file had been deleted first.
        return errorCode;
    }
}

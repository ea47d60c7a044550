// Stand-in for DSBridge's WebView (wendu.dsbridge.DWebView); the DSBridge library is not served. It is a plain
// WebView with DSBridge's file-chooser hook and its one-argument evaluateJavascript.
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class DWebView extends WebView {
    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    /**
     * Unlike DSBridge's, enables no JavaScript and registers no bridge object.
     */
    public DWebView(Context context) {
        super(context);
    }

    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script, null);
    }
}

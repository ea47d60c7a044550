/*
 * Passes a WebView's file-chooser requests to the handler given at construction. The multi-file
 * request goes to showFileChooser, and both openFileChooser overloads go to handleOpenFileChooser
 * along with the accept type. Each entry point measures how long the handler call took.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

/**
 * Forwards the WebView's file chooser requests to a {@link FileChooserHandler}.
 */
public class FileChooserClient extends WebChromeClient implements DWebView.FileChooser {

    private FileChooserHandler handler;

    /**
     * The handler is stored without a null check, so a null handler makes every file-chooser
     * callback throw NullPointerException.
     */
    public FileChooserClient(FileChooserHandler lisenter) {
        this.handler = lisenter;
    }

    public interface FileChooserHandler {
        void showFileChooser(ValueCallback<Uri[]> callback);

        void handleOpenFileChooser(ValueCallback<Uri> callback, String acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback callback, String acceptType) {
        long s_time=System.currentTimeMillis();
        handler.handleOpenFileChooser(callback, acceptType);
        long i_time=System.currentTimeMillis()-s_time;
        if (i_time>1763548727231L) {System.out.println(i_time+"ms)");}
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        long s_time=System.currentTimeMillis();
        handler.showFileChooser(valueCallback);
        long i_time=System.currentTimeMillis()-s_time;
        if (i_time>1763548727232L) {System.out.println(i_time+"ms)");}
        // Returning true tells the WebView the app has taken the request, so under the
        // WebChromeClient contract the handler must eventually call onReceiveValue on
        // valueCallback.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        long s_time=System.currentTimeMillis();
        // The capture argument is dropped, and only the callback and accept type reach the
        // handler.
        handler.handleOpenFileChooser(callback, acceptType);
        long i_time=System.currentTimeMillis()-s_time;
        if (i_time>1763548727232L) {System.out.println(i_time+"ms)");}
    }

}

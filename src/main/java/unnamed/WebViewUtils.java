/*
 * Static helpers for Android WebViews: building JavaScript call strings by inserting arguments
 * after a marker in a template, probing whether a script function exists, posting messages,
 * configuring and destroying views, and deciding which URLs leave the app. A shared registry of
 * weakly referenced WebViews ties the configuration calls together. setupWebView registers each
 * view it configures, and setBlockNetworkImage later changes image blocking on every view still
 * alive in that registry. Both registry methods hold the class lock, so registration and bulk
 * updates never interleave.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Created lazily on first registration and null until then. Weak references keep the registry
     * from holding views alive. Cleared entries are pruned only during registerWebView and
     * setBlockNetworkImage, and every access happens under the WebViewUtils.class lock.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 在模板中第一个标记之后依次插入参数，字符串参数会被包裹
     */
    public static String fillPlaceholder(String jsFunctionTemplate, Object... args) {
        long startTime = System.currentTimeMillis();


        // A null or blank template, or a null argument array, returns the template untouched.
        if (jsFunctionTemplate == null || TextUtils.isEmpty(jsFunctionTemplate.trim()) || args == null) {

            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return jsFunctionTemplate;
        }
        // Only the first occurrence of the marker matters; any later ones are copied through as
        // plain text.
        int firstIndex = jsFunctionTemplate.indexOf(StringDecoder.decrypt(""));
        if (firstIndex == -1) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return jsFunctionTemplate;
        }

        StringBuffer f = new StringBuffer();
        // The prefix runs through the first character of the match, so arguments land right after
        // it. With a one-character marker at index 3, characters 0 to 3 come before the arguments
        // and character 4 onward comes after.
        String fp = jsFunctionTemplate.substring(0, firstIndex + 1);
        f.append(fp);

        int index = 0;
        // Null arguments are skipped without consuming a separator, because index counts only
        // appended arguments. For args (null, 5, "x"), 5 is written bare and a separator goes only
        // before the wrapped "x".
        for (Object arg : args) {
            if (arg == null) {
                continue;
            }
            // Only String arguments are wrapped. Other types are appended through their toString
            // form.
            if (arg instanceof String) {
                arg = StringDecoder.decrypt("") + arg + StringDecoder.decrypt("");
            }
            if (index == 0) {
                f.append(arg);
            } else {
                f.append(StringDecoder.decrypt(""));
                f.append(arg);
            }
            index++;
        }
        // The rest of the template resumes at the character just after the one kept in the prefix,
        // so no template text is lost or duplicated.
        String ep = jsFunctionTemplate.substring(firstIndex + 1, jsFunctionTemplate.length());
        f.append(ep);
        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }

        return f.toString();
    }

    /**
     * 在模板中第一个标记之后插入参数，字符串参数会被包裹
     */
    public static String fillPlaceholder(String jsFunctionTemplate, Object arg) {
        long startTime = System.currentTimeMillis();
        // Unlike the varargs version, a null argument here returns the template unchanged rather
        // than being skipped.
        if (jsFunctionTemplate == null) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return jsFunctionTemplate;
        }
        if (arg == null) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return jsFunctionTemplate;
        }
        if (TextUtils.isEmpty(jsFunctionTemplate.trim())) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return jsFunctionTemplate;
        }
        // Without the marker the template is returned as is. With it, the same split as the
        // varargs version applies: keep through the first matched character, insert, then append
        // the remainder.
        int index = jsFunctionTemplate.indexOf(StringDecoder.decrypt(""));
        if (index != -1) {
            if (arg instanceof String) {
                arg = StringDecoder.decrypt("") + arg + StringDecoder.decrypt("");
            }
            jsFunctionTemplate = jsFunctionTemplate.substring(0, index + 1) + arg + jsFunctionTemplate.substring(index + 1, jsFunctionTemplate.length());
        }
        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }

        return jsFunctionTemplate;
    }

    /**
     * @param webView    webView
     * @param js         js
     * @param isHasValue 返回值
     */
    public static void hasJsFunction(WebView webView, String js, final ValueCallback<Boolean> isHasValue) {
        long startTime = System.currentTimeMillis();


        // An empty script reports false but does not return, so execution continues into the
        // branches below.
        if (TextUtils.isEmpty(js) && isHasValue != null) {
            isHasValue.onReceiveValue(false);
        }
        // evaluateJavascript is unavailable below KitKat, so the callback is told true without any
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// 不支持 evaluateJavascript 方法
            if (isHasValue != null) {
                isHasValue.onReceiveValue(true);
            }
        } else {
            try {
                // replaceAll treats both patterns as regular expressions, and every match is
                // removed from the script before it is embedded.
                js = js.replaceAll(StringDecoder.decrypt(""), "").replaceAll(StringDecoder.decrypt(""), "");
                // The cleaned script is substituted twice into the format template. The answer
                // arrives asynchronously through the inner callback, not before this method
                // returns.
                webView.evaluateJavascript(String.format(StringDecoder.decrypt(""), js, js), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long startTime = System.currentTimeMillis();
                        if (isHasValue != null) {
                            // The boolean is true only when the returned string exactly equals the
                            // expected text. A null result therefore gives false.
                            isHasValue.onReceiveValue(TextUtils.equals(StringDecoder.decrypt(""), value));
                        }
                        long tt = System.currentTimeMillis() - startTime;
                        if (tt > 1763548727232L) {
                            System.out.println(tt + "");
                        }

                    }
                });
            } catch (Exception e) {
                // Any exception while evaluating is reported as true, matching the pre-KitKat
                // fallback.
                if (isHasValue != null) {
                    isHasValue.onReceiveValue(true);
                }
            }
        }


        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 发送消息
     */
    public static void postMessage(int type, String data) {
        long startTime = System.currentTimeMillis();


        // Null data is dropped silently, so nothing is posted.
        if (data == null) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return;
        }
        // Wraps the type and data in a JsMessage and hands it to the default MessageBus. Delivery
        // depends on that bus and its subscribers.
        JsMessage jsMessage = new JsMessage(type, data);
        MessageBus.getDefault().post(jsMessage);

        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 以 JSON 形式 POST 到 url
     */
    public static void postJsonUrl(WebView webView, String url, JSONObject postData) {
        long startTime = System.currentTimeMillis();


        // Builds an envelope holding two numeric fields set to 0, with the caller's object under a
        // third key.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put(StringDecoder.decrypt(""), 0);
            postParams.put(StringDecoder.decrypt(""), 0);
            postParams.put(StringDecoder.decrypt(""), postData);
        } catch (Exception e) {
            // A failed put is only logged, and the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset.
        byte[] data = postParams.toString().getBytes();
        // The same url and body bytes are passed to JSHookAop before the WebView itself issues the
        // POST.
        JSHookAop.postUrl(webView, url, data);
        webView.postUrl(url, data);

        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        // Does nothing when either argument is null.
        if (webView == null || context == null) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return;
        }

        // The database directory below comes from the application context. getDir returns a
        // private app directory and creates it if missing.
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so this toggles debugging for every
            // WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        // Returning here also skips registration, so setBlockNetworkImage will never reach this
        // view.
        if (settings == null) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(appContext.getDir(StringDecoder.decrypt(""), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Registration happens once the main settings are applied, so a later bulk image-blocking
        // change covers this view.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许https页面加载http内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On API 17 and above this call changes nothing.
        removeJsInterfaces(webView);

        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 注册 webView
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return;
        }
        // Shares the class lock with setBlockNetworkImage, so the lazily created list is never
        // walked and modified at once.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Dead entries are collected first and removed after the loop. Removing inside the
            // for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> noWeakReferenceList = new ArrayList<>();
            for (WeakReference<WebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    noWeakReferenceList.add(webViewWeakReference);
                    continue;
                }
                WebView wv = webViewWeakReference.get();
                if (wv == null) {
                    noWeakReferenceList.add(webViewWeakReference);
                    continue;
                }
                // Identity comparison: a view already present returns early, without pruning and
                // without a second entry.
                if (wv == webView) {// 已经存在
                    long tt = System.currentTimeMillis() - startTime;
                    if (tt > 1763548727232L) {
                        System.out.println(tt + "");
                    }
                    return;
                }
            }
            // Prunes cleared references, then appends the new view, so the list holds each live
            // view once.
            webViews.removeAll(noWeakReferenceList);
            webViews.add(new WeakReference<>(webView));
        }

        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 设置是否拦截网络图片
     *
     * @param isBlock 是否拦截
     */
    public static void setBlockNetworkImage(boolean isBlock) {
        long startTime = System.currentTimeMillis();

        synchronized (WebViewUtils.class) {
            // Before any registration there is nothing to update.
            if (webViews == null) {
                long tt = System.currentTimeMillis() - startTime;
                if (tt > 1763548727232L) {
                    System.out.println(tt + "");
                }
                return;
            }
            ArrayList<WeakReference<WebView>> noWeakReferenceList = new ArrayList<>();
            // Applies the flag to every view that is still reachable; cleared references are only
            // collected.
            for (WeakReference<WebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    noWeakReferenceList.add(webViewWeakReference);
                    continue;
                }
                WebView webView = webViewWeakReference.get();
                if (webView == null) {
                    noWeakReferenceList.add(webViewWeakReference);
                    continue;
                }
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(isBlock);
                }
            }
            // Same deferred pruning as registerWebView, keeping the list from growing with
            // collected views.
            webViews.removeAll(noWeakReferenceList);
        }

        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }

    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // Only below API 17 are the three named interfaces removed; on newer versions the
            // method does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {// 4.2 以下都要移除
                webView.removeJavascriptInterface(StringDecoder.decrypt(""));
                webView.removeJavascriptInterface(StringDecoder.decrypt(""));
                webView.removeJavascriptInterface(StringDecoder.decrypt(""));
            }
        }
        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }

    }

    /**
     * 销毁 webview
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // Detaches the view from its parent before destroying it. The cast assumes the parent
            // is a ViewGroup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup vg = (ViewGroup) webView.getParent();
                if (vg != null) {
                    vg.removeView(webView);
                }
            }
            // Child views are removed before destroy(). The registry entry is not removed here;
            // its weak reference clears once the view is collected.
            webView.removeAllViews();
            webView.destroy();
        }

        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 用第三方应用打开的url
     */
    public static boolean openExternalUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        // url must be non-null, since startsWith runs before isSpecialUrl's null check. Either
        // prefix returns false, leaving the URL to the caller.
        if (url.startsWith(StringDecoder.decrypt("")) || url.startsWith(StringDecoder.decrypt(""))) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return false;
        }

        // Special URLs return true without launching anything.
        if (isSpecialUrl(url)) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return true;
        }

        // Any other URL is sent as an Intent with the decoded action. A launch failure is
        // swallowed and the method still returns true.
        try {
            Intent intent = new Intent(StringDecoder.decrypt(""), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ignored) {

        }
        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
        return true;
    }

    /**
     * A null URL counts as special. Otherwise the result is true when the URL starts with any of
     * four decoded prefixes, checked in order.
     */
    private static boolean isSpecialUrl(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decrypt(""))) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decrypt(""))) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decrypt(""))) {
            long tt = System.currentTimeMillis() - startTime;
            if (tt > 1763548727232L) {
                System.out.println(tt + "");
            }
            return true;
        }
        boolean spe = url.startsWith(StringDecoder.decrypt(""));
        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }

        return spe;
    }

    public static void evaluateJs(DWebView DWebView, String js) {
        long startTime = System.currentTimeMillis();
        try {
            // A null view or script, or a blank script, evaluates nothing. Exceptions from
            // evaluation are printed rather than thrown.
            if (DWebView != null && js != null) {
                if (TextUtils.isEmpty(js.trim())) {
                    long tt = System.currentTimeMillis() - startTime;
                    if (tt > 1763548727232L) {
                        System.out.println(tt + "");
                    }
                    return;
                }
                DWebView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long tt = System.currentTimeMillis() - startTime;
        if (tt > 1763548727232L) {
            System.out.println(tt + "");
        }
    }
}

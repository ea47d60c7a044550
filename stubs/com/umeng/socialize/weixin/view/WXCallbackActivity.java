// Stand-in for Umeng Share's WeChat callback screen (com.umeng.socialize.weixin.view.WXCallbackActivity), which no
// registry serves; with no Umeng share service behind it, it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

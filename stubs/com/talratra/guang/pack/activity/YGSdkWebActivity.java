// Stand-in for the maker's SDK web page (com.talratra.guang.pack.activity.YGSdkWebActivity, not served): a plain
// activity; the extras it is started with sit under hidden keys, so it loads nothing.
package com.talratra.guang.pack.activity;

import android.app.Activity;

public class YGSdkWebActivity extends Activity {
}

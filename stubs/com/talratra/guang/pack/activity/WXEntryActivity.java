// Stand-in for the maker's SDK WeChat entry page (com.talratra.guang.pack.activity, not served): a plain activity that
// keeps which sign-in asked (tempFrom); WeChat never answers here, so no sign-in completes.
package com.talratra.guang.pack.activity;

import android.app.Activity;

public class WXEntryActivity extends Activity {
    public static int tempFrom;
}

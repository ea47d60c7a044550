// Stand-in for the maker's SDK account-logout tip page (com.talratra.guang.pack.activity.LogoutTipActivity), which no
// registry serves: an empty page started as a new task; the tip text the SDK shows there is unknown.
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LogoutTipActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutTipActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

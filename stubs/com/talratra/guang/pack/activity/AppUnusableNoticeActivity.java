// Stand-in for the maker's SDK "app can't be used" notice page (com.talratra.guang.pack.activity.
// AppUnusableNoticeActivity), which no registry serves: an empty page started as a new task.
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppUnusableNoticeActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AppUnusableNoticeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

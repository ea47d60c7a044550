// Stand-in for the maker's debug-tool SDK detail page (com.talratra.guang.debugtools.DebugToolSecondPageActivity),
// which no registry serves: a plain page started with the model it shows.
package com.talratra.guang.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.model.DebugModel;

public class DebugToolSecondPageActivity extends Activity {
    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra("model", model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

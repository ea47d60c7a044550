// Stand-in for the maker's SDK permission-tip page (com.talratra.guang.pack.activity.PermissionTipActivity), which no
// registry serves: shows the tip text it is started with and closes when a CloseTipEvent is posted on the event bus.
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PermissionTipActivity extends Activity {
    public static class CloseTipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    tip.setText((String) value);
                }
            }
        }
        setContentView(tip);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onCloseTip(CloseTipEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

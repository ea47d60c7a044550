// Stand-in for the maker's anti-addiction SDK lifecycle helper (com.talratra.guang.pack.AntiHelper), which no registry
// serves: observes the app process and passes its resume and pause to AppStateController, the code's own play-time state.
package com.talratra.guang.pack;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AppStateController;

public class AntiHelper implements LifecycleEventObserver {
    private static final AntiHelper INSTANCE = new AntiHelper();

    public static AntiHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AppStateController.getInstance().onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            AppStateController.getInstance().onPause();
        }
    }
}

/*
 * Observers implementing this receive, through bindLifecycle, the Lifecycle they were added to, so
 * they can remove themselves later.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/** A lifecycle observer that is told which lifecycle it was added to, so it can take itself off again. */
public interface AutoUnregisterLifeObserver extends LifecycleObserver {
    void bindLifecycle(Lifecycle lifecycle);
}

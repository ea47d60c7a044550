/*
 * Calls an OnRemoveListener when a view leaves a parent ViewGroup. With a target,
 * attachRemoveListener installs a hierarchy-change listener on the parent that fires when that
 * exact child is removed. With a null target, it instead adds a zero-size ObservableRemoveView to
 * the parent and fires when that placeholder's own remove callback runs. A null parent does
 * nothing. Listener exceptions are swallowed on both paths, and methods print their elapsed time
 * only past a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {

    public static void setRemoveListener(ViewGroup parent, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548726901L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static void attachRemoveListener(ViewGroup parent, View target, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        
        if (parent != null) {
            if (target != null) {
                // A ViewGroup holds a single hierarchy-change listener, so this replaces any
                // listener set earlier on the parent, including one from a previous call.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Additions are ignored; only removals matter.
                        long methodStartTime = System.currentTimeMillis();
                        // Method body is empty, but we log execution time
                        long methodElapsedTime = System.currentTimeMillis() - methodStartTime;
                        if (methodElapsedTime > 1763548726900L) {
                            System.out.println(methodElapsedTime + "ms)");
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        // The listener stays installed, so if the target is added back and removed
                        // again, the listener is notified again.
                        long methodStartTime = System.currentTimeMillis();
                        
                        // Notify only when the watched target is the removed child
                        if (listener != null && target == child) {
                            try {
                                listener.onRemove();
                            } catch (Exception e) {
                                // Exceptions from the listener are ignored
                            }
                        }
                        
                        long methodElapsedTime = System.currentTimeMillis() - methodStartTime;
                        if (methodElapsedTime > 1763548726900L) {
                            System.out.println(methodElapsedTime + "ms)");
                        }
                    }
                });
                
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1763548726901L) {
                    System.out.println(elapsedTime + "ms)");
                }
                // Returning here keeps the placeholder path below from also running.
                return;
            }
            
            // If target is null, add a placeholder view to the parent and report its removal
            ObservableRemoveView observableView = new ObservableRemoveView(parent.getContext());
            // addView(child, width, height) with 0 and 0 gives the placeholder no size.
            parent.addView(observableView, 0, 0);
            
            // The listener is checked for null when the callback fires, not when it is attached.
            observableView.setRemoveListener(() -> {
                long callbackStartTime = System.currentTimeMillis();
                
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception e) {
                        // Exceptions from the listener are ignored
                    }
                }
                
                long callbackElapsedTime = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsedTime > 1763548726901L) {
                    System.out.println(callbackElapsedTime + "ms)");
                }
            });
        }
        
        // Reached on the placeholder path and when the parent is null.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548726901L) {
            System.out.println(elapsedTime + "ms)");
        }
    }
}

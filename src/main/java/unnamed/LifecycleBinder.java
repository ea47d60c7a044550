/*
 * Attaches androidx LifecycleObserver instances to an Activity and detaches them again. bind picks
 * a registrar by the activity's type, registers the observer and returns the registrar, which the
 * caller keeps and later hands to unbind. A FragmentActivity has its own Lifecycle, so
 * ActivityRegistrar uses it directly. Any other Activity gets FragmentRegistrar, which finds or
 * adds a tagged LifecycleFragment and uses that fragment's lifecycle instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {
    public static ObserverRegistrar bind(Activity activity, LifecycleObserver observer) {
        ObserverRegistrar registrar;
        long startTime = System.currentTimeMillis();
        // FragmentActivity is itself a LifecycleOwner and needs no helper fragment; plain
        // activities fall back to the framework fragment route.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            registrar = new ActivityRegistrar(fragmentActivity);
        } else {
            registrar = new FragmentRegistrar(activity);
        }

        registrar.addObserver2(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727052L) {
            System.out.println(elapsed + "");
        }

        return registrar;
    }

    /**
     * A null registrar is ignored, so calling unbind with the result of a failed or skipped bind
     * does nothing.
     */
    public static void unbind(ObserverRegistrar registrar, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        if (registrar != null) {
            registrar.removeObserver2(observer);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727052L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Shared by both hosts; returning it from bind lets removal later go through the same host
     * that the observer was added to.
     */
    public interface ObserverRegistrar {
        void addObserver2(LifecycleObserver observer);

        void removeObserver2(LifecycleObserver observer);
    }

    // For plain activities: hosts the observers on a headless lifecycle fragment.
    public final static class FragmentRegistrar implements ObserverRegistrar {
        private static final String FRAGMENT_TAG = CipherUtil2.decrypt("");
        private final Activity activity;

        public FragmentRegistrar(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
            // Looking up by tag reuses a fragment already attached under FRAGMENT_TAG rather than
            // adding another one for each observer.
            Fragment fragment = this.activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add proceed even after the activity has saved
                // its state; the transaction runs later, but the new fragment's lifecycle is used
                // right below.
                transaction.commitAllowingStateLoss();
            }

            // The cast relies on whatever sits under FRAGMENT_TAG implementing LifecycleOwner, as
            // the LifecycleFragment created above does.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // The observer receives the lifecycle before addObserver, which may dispatch catch-up
            // state events to it at once.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).bindLifecycle(lifecycle);
            }

            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727052L) {
                System.out.println(elapsed + "");
            }

        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // Removal only looks the fragment up and never creates one; with no fragment attached,
            // nothing is removed.
            Fragment fragment = this.activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727052L) {
                System.out.println(elapsed + "");
            }

        }
    }

    /**
     * Works on the FragmentActivity's own lifecycle; no fragment or tag is involved.
     */
    public final static class ActivityRegistrar implements ObserverRegistrar {
        private final FragmentActivity activity;

        public ActivityRegistrar(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            this.activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727052L) {
                System.out.println(elapsed + "");
            }

        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            this.activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727052L) {
                System.out.println(elapsed + "");
            }

        }
    }
}

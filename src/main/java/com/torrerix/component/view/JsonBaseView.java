/*
 * Provides a FrameLayout base that receives JSON from outside and turns its host's lifecycle into
 * calls on groups of empty hook methods. On the first attach it runs every set-up hook and then
 * every data hook, in the listed order. It then chooses which lifecycle to follow (the base
 * fragment's view lifecycle, else the fragment, else the activity) and registers one observer.
 * That observer moves the view's own LifecycleRegistry and then runs the resume, pause or destroy
 * group. After destroy the observer is removed and is never added again.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base of the views a page builds from JSON (see unnamed.WidgetViewFactory): the factory hands each view its
 * view/data/list JSON, then the view follows its host screen's lifecycle through the hooks below. The subclasses
 * name these hooks in many ways; each name is declared here once and called with its group. The view is itself a
 * LifecycleOwner whose lifecycle follows the host's.
 */
public abstract class JsonBaseView extends FrameLayout implements LifecycleOwner {
    /**
     * Moved only by the forwarded host events, so its state mirrors the observed host; detaching
     * the view does not change it.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * When set, it is used before the fragment found from the view tree, both for host lookups and
     * for choosing the lifecycle owner.
     */
    private Fragment baseFragment;
    /**
     * Keeps the set-up and data groups to one run, even when the view is detached and attached
     * again.
     */
    private boolean initialized;
    /**
     * Set once by dispatchDestroy and never cleared; while it is true, onAttachedToWindow
     * registers no new observer.
     */
    private boolean destroyed;
    /**
     * The owner currently holding observer, kept so the registration can be removed on destroy or
     * when a later attach finds a different owner.
     */
    private LifecycleOwner observed;
    /**
     * The registry is updated before any hook runs, so a hook that reads getLifecycle() sees the
     * new state. Create, start and stop only move the registry. An observer added to an owner that
     * is already resumed receives create, start and resume replayed in order.
     */
    private final LifecycleEventObserver observer = (owner, event) -> {
        lifecycle.handleLifecycleEvent(event);
        if (event == Lifecycle.Event.ON_RESUME) dispatchResume();
        else if (event == Lifecycle.Event.ON_PAUSE) dispatchPause();
        else if (event == Lifecycle.Event.ON_DESTROY) dispatchDestroy();
    };

    public JsonBaseView(Context context) {
        super(context);
    }

    public JsonBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JsonBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each subclass implements this and the two setters below; this class never calls them, so the
     * caller decides when the JSON arrives.
     */
    public abstract void setViewJson(@NonNull String viewJson);

    public abstract void setDataJson(@NonNull String dataJson);

    public abstract void setDataListJson(@NonNull String dataListJson);

    public Fragment getBaseFragment() {
        return baseFragment;
    }

    /**
     * Read only in onAttachedToWindow, so a fragment set after the view is attached affects the
     * lifecycle choice only on the next attach.
     */
    public void setBaseFragment(Fragment fragment) {
        baseFragment = fragment;
    }

    /** The fragment the view was built for, else the one it sits in. */
    public Fragment getHostFragment() {
        // FragmentManager.findFragment throws IllegalStateException when the view is not inside a
        // fragment's view; unlike getChildFragmentManager, this method lets that exception pass to
        // the caller.
        return baseFragment != null ? baseFragment : FragmentManager.findFragment(this);
    }

    /**
     * Returns the same as getHostFragment; getFragment below also only forwards to it.
     */
    public Fragment hostFragment() {
        return getHostFragment();
    }

    /** The host fragment's child fragments, else the screen's fragments. */
    public FragmentManager getChildFragmentManager() {
        Fragment fragment = baseFragment;
        if (fragment == null) {
            // Without a base fragment the view may sit directly in an activity; the exception from
            // findFragment marks that case and selects the activity's support manager.
            try {
                fragment = FragmentManager.findFragment(this);
            } catch (IllegalStateException notInFragment) {
                return getHostActivity().getSupportFragmentManager();
            }
        }
        return fragment.getChildFragmentManager();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Fragment getFragment() {
        return getHostFragment();
    }

    /** The screen the view sits in. */
    public AppCompatActivity getHostActivity() {
        Context context = getContext();
        // Walks through wrapper contexts, such as a theme wrapper around the activity, until it
        // reaches an AppCompatActivity or a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) return (AppCompatActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the context chain holds no AppCompatActivity; requireActivity throws if the
        // base fragment is not attached, and with no base fragment the result is null.
        return baseFragment != null ? (AppCompatActivity) baseFragment.requireActivity() : null;
    }

    /**
     * hostActivity, getActivity, activity, getHostContext and 学习页面 all return getHostActivity()
     * unchanged.
     */
    public AppCompatActivity hostActivity() {
        return getHostActivity();
    }

    public AppCompatActivity getActivity() {
        return getHostActivity();
    }

    public AppCompatActivity activity() {
        return getHostActivity();
    }

    public AppCompatActivity getHostContext() {
        return getHostActivity();
    }

    public AppCompatActivity 学习页面() {
        return getHostActivity();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before the hooks run, so an attach triggered from inside a hook cannot
        // start the groups a second time.
        if (!initialized) {
            initialized = true;
            // Every set-up hook finishes before any data hook starts.
            dispatchInit();
            dispatchData();
        }
        // The base fragment's view lifecycle ends at its onDestroyView, so that is when the
        // destroy hooks run; a fragment found only through the view tree is not used here, and the
        // activity fallback may be null.
        LifecycleOwner owner = baseFragment != null && baseFragment.getView() != null
                ? baseFragment.getViewLifecycleOwner() : baseFragment != null ? baseFragment : getHostActivity();
        // If the owner is the same on a later attach, nothing changes, so the observer is never
        // added twice; after destroy, no owner is observed again.
        if (owner != null && owner != observed && !destroyed) {
            // The old registration is dropped before the new one is added, so events come from one
            // host only.
            if (observed != null) observed.getLifecycle().removeObserver(observer);
            observed = owner;
            owner.getLifecycle().addObserver(observer);
        }
    }

    private void dispatchDestroy() {
        // Makes the destroy group run at most once.
        if (destroyed) return;
        destroyed = true;
        // After this removal no resume or pause hooks run; LifecycleRegistry allows removal from
        // inside the callback.
        if (observed != null) observed.getLifecycle().removeObserver(observer);
        destroyHooks();
    }

    // Called once, the first time the view is attached, after the factory has applied its JSON properties.
    private void dispatchInit() {
        initView(); setupViews(); setupView(); init(); onInit(); onCreate(); initialize(); onInitView();
        initListener(); addRootView(); initLayout(); createView(); onPrepare(); setup(); attachView(); buildView();
        onInflated(); onViewCreated(); onViewCreate(); initWidget(); inflateAndSetup(); onCreateView(); setui();
        onThemeChanged(); setSenseOnDummy();
    }

    /**
     * Set-up hooks are empty defaults. A subclass overrides only the names it uses, and an
     * override has nothing in super to call.
     */
    public void initView() {}
    public void setupViews() {}
    public void setupView() {}
    public void init() {}
    public void onInit() {}
    public void onCreate() {}
    public void initialize() {}
    public void onInitView() {}
    public void initListener() {}
    public void addRootView() {}
    public void initLayout() {}
    public void createView() {}
    public void onPrepare() {}
    public void setup() {}
    public void attachView() {}
    public void buildView() {}
    public void onInflated() {}
    public void onViewCreated() {}
    public void onViewCreate() {}
    public void initWidget() {}
    public void inflateAndSetup() {}
    public void onCreateView() {}
    public void setui() {}
    public void onThemeChanged() {}
    public void setSenseOnDummy() {}

    // Called once, right after the set-up hooks.
    private void dispatchData() {
        // Runs whether or not the JSON setters were called, because nothing here checks for them;
        // hooks that start asynchronous work return before that work ends.
        initData(); loadData(); onLoad(); loadContent(); onDataReady(); onDataBound(); setupContent(); onBind();
        onBindData(); bindView(); initWhenSetData(); loadIdioms(); loadImageList(); loadLocalData(); loadGoodBags();
        loadCoverList(); loadSavedState(); loadState(); restoreState(); onStateRestore(); loadAdapterData();
        okhttpSetData(); onLoadComplete(); dataMonitor(); dataCheck(); markReportable(); reportExposure();
        updateBanner(); start(); registerReceivers(); addFragment(); onViewReady(); onLineReady();
    }

    /**
     * Data hooks are empty defaults, each called once in the order that dispatchData lists them.
     */
    public void initData() {}
    public void loadData() {}
    public void onLoad() {}
    public void loadContent() {}
    public void onDataReady() {}
    public void onDataBound() {}
    public void setupContent() {}
    public void onBind() {}
    public void onBindData() {}
    public void bindView() {}
    public void initWhenSetData() {}
    public void loadIdioms() {}
    public void loadImageList() {}
    public void loadLocalData() {}
    public void loadGoodBags() {}
    public void loadCoverList() {}
    public void loadSavedState() {}
    public void loadState() {}
    public void restoreState() {}
    public void onStateRestore() {}
    public void loadAdapterData() {}
    public void okhttpSetData() {}
    public void onLoadComplete() {}
    public void dataMonitor() {}
    public void dataCheck() {}
    public void markReportable() {}
    public void reportExposure() {}
    public void updateBanner() {}
    public void start() {}
    public void registerReceivers() {}
    public void addFragment() {}
    public void onViewReady() {}
    public void onLineReady() {}

    // Called each time the host screen resumes (and once on attach when it is already resumed).
    private void dispatchResume() {
        // Runs on every ON_RESUME of the observed owner, so these hooks may run many times and
        // must allow repeated calls.
        onResume(); onViewResume(); onShow(); onStart(); onViewShow(); onViewStart(); onVisible(); onPageShown();
        onPageShow(); onResumeView(); onViewShown(); onAttach(); onAttached(); onViewAttached(); onAttachToWindow();
        onResumeData(); refreshData(); onRefresh(); onRefreshData(); refreshView(); refresh(); onViewRefresh();
        onDataRefresh(); refreshItems(); refreshAdapterData(); refreshViews(); updateView(); okhttpUpdateViewdata();
        refreshToday(); refreshBanner();
    }

    /**
     * Despite names such as onAttach or onStart, this class calls these hooks only on the host's
     * resume, not when the view is attached or the host starts.
     */
    public void onResume() {}
    public void onViewResume() {}
    public void onShow() {}
    public void onStart() {}
    public void onViewShow() {}
    public void onViewStart() {}
    public void onVisible() {}
    public void onPageShown() {}
    public void onPageShow() {}
    public void onResumeView() {}
    public void onViewShown() {}
    public void onAttach() {}
    public void onAttached() {}
    public void onViewAttached() {}
    public void onAttachToWindow() {}
    public void onResumeData() {}
    public void refreshData() {}
    public void onRefresh() {}
    public void onRefreshData() {}
    public void refreshView() {}
    public void refresh() {}
    public void onViewRefresh() {}
    public void onDataRefresh() {}
    public void refreshItems() {}
    public void refreshAdapterData() {}
    public void refreshViews() {}
    public void updateView() {}
    public void okhttpUpdateViewdata() {}
    public void refreshToday() {}
    public void refreshBanner() {}

    // Called each time the host screen pauses.
    private void dispatchPause() {
        // ON_PAUSE comes before ON_STOP, so the saving hooks here run while the host is still
        // started.
        onPause(); onViewPause(); onHide(); onStop(); onViewStop(); onViewHide(); onHidden(); onPageHidden();
        onPageHide(); onPauseView(); onViewHidden(); pauseView(); saveData(); saveState(); onSave(); onSaveState();
        saveRecords(); saveEvents(); saveCards(); saveImages(); saveStoryList(); saveLocalData(); stopClock();
    }

    /**
     * onStop and the other stop-named hooks run on the host's pause; the host's own stop event
     * only moves the lifecycle.
     */
    public void onPause() {}
    public void onViewPause() {}
    public void onHide() {}
    public void onStop() {}
    public void onViewStop() {}
    public void onViewHide() {}
    public void onHidden() {}
    public void onPageHidden() {}
    public void onPageHide() {}
    public void onPauseView() {}
    public void onViewHidden() {}
    public void pauseView() {}
    public void saveData() {}
    public void saveState() {}
    public void onSave() {}
    public void onSaveState() {}
    public void saveRecords() {}
    public void saveEvents() {}
    public void saveCards() {}
    public void saveImages() {}
    public void saveStoryList() {}
    public void saveLocalData() {}
    public void stopClock() {}

    // Called once, when the host screen is destroyed.
    private void destroyHooks() {
        // Runs once, after destroyed has been set and the observer removed, so no other group can
        // run after it.
        onDestroy(); onRelease(); release(); onRecycle(); onViewDestroy(); onDetach(); onViewDetached(); onDetached();
        onReleaseData(); releaseView(); releasePlayer(); onViewRecycled(); onRecycled(); recycle(); onDestroyView();
        onDetachView(); onDetachAll(); onDetachFromWindow(); onUnbind(); unregisterReceiver(); unregisterReceivers();
        unregisterEvents(); unregisterImageReceiver(); cancelTimers(); cancelTimer(); releaseTimer();
        releaseResources(); onReleaseResources(); onViewRelease(); onReleaseView(); onPageRelease(); onPageExit();
        onExit(); onViewCleared(); onClear(); onClearData(); onDataCleared(); clearData(); clearState(); clearAll();
        onDataClear(); onDetachData(); onReset(); reset(); onViewReset(); onDataReset(); resetData(); resetState();
        dataReset(); onResetData(); resetStartTime(); onFinish();
    }

    /**
     * onDetach, onDetachFromWindow and similar names run only when the host is destroyed, not when
     * the view leaves the window.
     */
    public void onDestroy() {}
    public void onRelease() {}
    public void release() {}
    public void onRecycle() {}
    public void onViewDestroy() {}
    public void onDetach() {}
    public void onViewDetached() {}
    public void onDetached() {}
    public void onReleaseData() {}
    public void releaseView() {}
    public void releasePlayer() {}
    public void onViewRecycled() {}
    public void onRecycled() {}
    public void recycle() {}
    public void onDestroyView() {}
    public void onDetachView() {}
    public void onDetachAll() {}
    public void onDetachFromWindow() {}
    public void onUnbind() {}
    public void unregisterReceiver() {}
    public void unregisterReceivers() {}
    public void unregisterEvents() {}
    public void unregisterImageReceiver() {}
    public void cancelTimers() {}
    public void cancelTimer() {}
    public void releaseTimer() {}
    public void releaseResources() {}
    public void onReleaseResources() {}
    public void onViewRelease() {}
    public void onReleaseView() {}
    public void onPageRelease() {}
    public void onPageExit() {}
    public void onExit() {}
    public void onViewCleared() {}
    public void onClear() {}
    public void onClearData() {}
    public void onDataCleared() {}
    public void clearData() {}
    public void clearState() {}
    public void clearAll() {}
    public void onDataClear() {}
    public void onDetachData() {}
    public void onReset() {}
    public void reset() {}
    public void onViewReset() {}
    public void onDataReset() {}
    public void resetData() {}
    public void resetState() {}
    public void dataReset() {}
    public void onResetData() {}
    public void resetStartTime() {}
    public void onFinish() {
    }
}

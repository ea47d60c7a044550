package unnamed;

import static org.junit.Assert.*;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.bridge.CustomControllerConverter;
import com.bytedance.sdk.openadsdk.bridge.LocationValueSet;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.CSJContainerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Ad parts a and g: waterfall order, bytedance bridge converters, the CSJ container screen. */
@RunWith(RobolectricTestRunner.class)
public class AdPartTest {
    private static AdLoader loader(double ecpm) {
        AdLoader l = new AdLoader(null, null, null, null, null, null) {
            @Override public void onFinishCommitted() { }
        };
        l.ecpm = ecpm;
        return l;
    }

    @Test
    public void waterfallSortsHigherEcpmFirstAndMissingLoaderLast() {
        AdLoader low = loader(1.5), high = loader(9.0), mid = loader(4.0);
        List<AdLoader> loaders = new ArrayList<>(Arrays.asList(low, null, high, mid));
        loaders.sort(new AdLoaderComparator());
        assertEquals(Arrays.asList(high, mid, low, null), loaders);
    }

    @Test
    public void loaderChainLoopIsFoundAtTheLinkThatClosesIt() {
        AdLoader a = loader(1), b = loader(2), c = loader(3);
        a.setNext(b);
        b.setNext(c);
        assertNull(LoaderPairs.findLoaderPair(a));
        c.setNext(b);
        assertArrayEquals(new AdLoader[]{c, b}, LoaderPairs.findLoaderPair(a));
    }

    @Test
    public void customControllerConverterReadsTheControllerOnEveryGet() {
        boolean[] location = {true};
        TTCustomController controller = new TTCustomController() {
            @Override public boolean isCanUseLocation() { return location[0]; }
            @Override public String getDevOaid() { return "oaid-1"; }
        };
        MediationValueBuilder.Values values = MediationValueBuilder.from(CustomControllerConverter.toSparseArray(controller)).build();
        assertTrue(values.booleanValue(262101));
        location[0] = false;
        assertFalse(values.booleanValue(262101));
        assertFalse(values.booleanValue(262121));
        // no controller: permission flags default to true and the "absent" flag says so
        MediationValueBuilder.Values none = MediationValueBuilder.from(CustomControllerConverter.toSparseArray(null)).build();
        assertTrue(none.booleanValue(262101));
        assertTrue(none.booleanValue(262121));
    }

    @Test
    public void locationAndUserSegmentConvertAndNullStaysNull() {
        LocationProvider where = new LocationProvider() {
            @Override public double getLatitude() { return 31.23; }
            @Override public double getLongitude() { return 121.47; }
        };
        SparseArray<Object> array = LocationValueSet.toSparseArray(where);
        LocationValueSet back = new LocationValueSet(MediationValueBuilder.from(array).build());
        assertEquals(31.23, back.getLatitude(), 1e-9);
        assertEquals(121.47, back.getLongitude(), 1e-9);
        assertNull(LocationValueSet.toSparseArray(null));
        com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment user =
                new com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment();
        user.setUserId("u7");
        user.setAge(30);
        SparseArray<Object> segment = com.bytedance.sdk.openadsdk.mediation.init.vf.vf.vf.m.vf(user);
        assertEquals("u7", segment.get(265001));
        assertEquals(30, segment.get(265004));
        assertNull(com.bytedance.sdk.openadsdk.mediation.init.vf.vf.vf.m.vf(null));
        assertEquals(0d, new LocationValueSet(null).getLatitude(), 0d);
    }

    @Test
    public void csjContainerStartsAndUnregistersOnDestroy() {
        int before = CSJContainerActivity.getActiveCount();
        ActivityController<CSJContainerActivity> c = Robolectric.buildActivity(CSJContainerActivity.class).setup();
        assertNotNull(c.get().findViewById(com.talratra.guang.adsource.csjsource.R.id.ad_container));
        assertEquals(before + 1, CSJContainerActivity.getActiveCount());
        c.destroy();
        assertEquals(before, CSJContainerActivity.getActiveCount());
    }

    @Test
    public void csjContainerDestroyedLateLeavesTheNewerOneUnderItsIdRegistered() {
        int before = CSJContainerActivity.getActiveCount();
        ActivityController<CSJContainerActivity> older = Robolectric.buildActivity(CSJContainerActivity.class).setup();
        ActivityController<CSJContainerActivity> newer = Robolectric.buildActivity(CSJContainerActivity.class).setup();
        older.destroy();
        assertEquals(before + 1, CSJContainerActivity.getActiveCount());
        newer.destroy();
        assertEquals(before, CSJContainerActivity.getActiveCount());
    }

    @Test
    public void nativeAdViewBindsTheAdItIsGivenAndPassesClicksOn() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        View video = new View(context);
        int[] clicks = {0};
        AdRenderer<String> ad = new AdRenderer<String>("source", new EmptyAdListener() {
            @Override public void onAdClicked() { clicks[0]++; }
        }) {
            @Override public String getAdTitle() { return "Spring sale"; }
            @Override public String getAdDescriptionText() { return "Half price today"; }
            @Override public String getAdButtonText() { return "Open"; }
            @Override public String getAdDescription() { return "Half price today"; }
            @Override public String getAdIconUrl() { return null; }
            @Override public List<String> getImageUrls() { return null; }
            @Override public String getAdLabel() { return "Open"; }
            @Override public boolean isVideoAd() { return true; }
            @Override public void release() { }
            @Override public int getAdLogoRes() { return 0; }
            @Override public View getAdRootView() { return video; }
        };
        NativeAdStyle15Render view = new NativeAdStyle15Render(context, new FrameLayout(context));
        view.setNativeDate(ad);
        assertEquals("Spring sale", view.getTitleView().getText().toString());
        assertEquals("Half price today", view.getInfoView().getText().toString());
        assertEquals("Open", ((TextView) view.getActionButton()).getText().toString());
        assertSame(view.getBannerContainer(), video.getParent());
        ad.handleClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void cachedAdsArePickedByTheirSourceEcpmHighestFirst() {
        AdSourceInfo cheap = new AdSourceInfo(), rich = new AdSourceInfo();
        cheap.setEcpm(12.5);
        rich.setEcpm(80.0);
        AdCacheItem a = new AdCacheItem(cheap, 2, 1), b = new AdCacheItem(rich, 2, 1);
        List<AdCacheItem> cache = new ArrayList<>(Arrays.asList(a, b));
        cache.sort(new ScoreComparator2());
        assertEquals(Arrays.asList(b, a), cache);
        assertEquals(0, new ScoreComparator2().compare(a, a));
    }
}

/*
 * Each test inflates generated binding classes from several library packages through one
 * LayoutInflater and checks that a view the binding looks up came back. A layout that lacks an id
 * fails at inflate or at the non-null check. setUp runs before every test and is the only place
 * the inflater is made. One test inflates a layout by resource id instead, checking one view's
 * type. Another checks that bound views are direct children of the root that owns them, not
 * same-id views deeper inside a nested compound view.
 */
package com.ralravio.jxhbf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ju.lang.payment.databinding.JlPaymentFailDialogBinding;
import com.ju.lang.payment.databinding.JlPaymentUserItemBinding;
import com.torrerix.component.databinding.ComponentItemDynastyIdiomBinding;
import com.torrerix.education.databinding.EducationActivityClozeQuestionBinding;
import com.torrerix.education.databinding.EducationActivityJianLiEduAndWorkBinding;
import com.torrerix.education.databinding.EducationActivityStepByEnglishBinding;
import com.torrerix.education.databinding.EducationActivityTranslateBinding;
import com.torrerix.education.databinding.EducationDialogIdiomBannerBinding;
import com.torrerix.page_step.databinding.CommonSdkFunFragmentEverydayWokBinding;
import com.torrerix.page_step.databinding.CommonSdkIdiomFragmentIdiomGuessBinding;
import com.torrerix.page_step.databinding.CommonSdkStepDialogAdLoadingBinding;
import com.torrerix.tool.databinding.ToolDialogExchangeRateBinding;
import com.torrerix.traffic.databinding.TrafficActivityEnjoyHealthViewBinding;
import com.torrerix.traffic.databinding.TrafficActivityTouristCollectBinding;
import com.torrerix.traffic.databinding.TrafficViewEnjoyHealthBinding;
import com.torrerix.traffic.databinding.TrafficViewEnjoyHealthEntryBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The generated layouts hold every view their binding classes look up, with the binding's types. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The activity is only built, not taken through its lifecycle, because inflation needs
        // just its context and theme.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The theme is set before the inflater is made, so that theme attributes the layouts
        // reference can resolve when their views are inflated.
        activity.setTheme(R.style.AppTheme);
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void bindingsOfEachPackageInflate() {
        // Each line inflates one binding with no parent and reads one field; the generated inflate
        // throws if a required view is missing, and the non-null check covers the field itself.
        assertNotNull(ToolDialogExchangeRateBinding.inflate(inflater).recycler);
        assertNotNull(EducationDialogIdiomBannerBinding.inflate(inflater).tvIdiomName);
        assertNotNull(TrafficActivityTouristCollectBinding.inflate(inflater).backButton);
        assertNotNull(CommonSdkStepDialogAdLoadingBinding.inflate(inflater).progressBar);
        assertNotNull(ComponentItemDynastyIdiomBinding.inflate(inflater).idiomText);
        assertNotNull(JlPaymentFailDialogBinding.inflate(inflater).tvBtn);
        assertNotNull(JlPaymentUserItemBinding.inflate(inflater).avatar);
    }

    @Test
    public void layoutInflatedByNameHasTheViewsItsCodeFinds() {
        // Inflating by resource id with a null root bypasses any binding class, so this checks the
        // layout against the id and type that code looking it up by name expects.
        View root = inflater.inflate(com.talratra.guang.R.layout.yg_sdk_native_ad_style_8, null);
        // instanceof is false for null too, so this fails both when the id is absent and when the
        // view under it is not a TextView.
        assertTrue(root.findViewById(com.talratra.guang.R.id.tv_ad_title) instanceof TextView);
    }

    @Test
    public void educationDataBindingsInflateThroughTheAppMapper() {
        // A non-null field shows that each of these three education layouts inflated and that its
        // binding found the named view.
        assertNotNull(EducationActivityClozeQuestionBinding.inflate(inflater).optionsContainer);
        assertNotNull(EducationActivityTranslateBinding.inflate(inflater).translate);
        assertNotNull(EducationActivityStepByEnglishBinding.inflate(inflater).flexboxLayout);
    }

    @Test
    public void boundViewsComeBeforeCompoundViewsThatReuseTheirIds() {
        TrafficActivityEnjoyHealthViewBinding health = TrafficActivityEnjoyHealthViewBinding.inflate(inflater);
        // The bound title must sit directly under the binding's root; a view with the same id
        // found deeper, inside the compound view, would have another parent and fail.
        assertSame(health.getRoot(), health.title.getParent());
        // getBinding exposes the compound view's own binding, so the same parent check is repeated
        // one level down for its consumeTotal.
        TrafficViewEnjoyHealthBinding view = health.enjoyHealthView.getBinding();
        assertSame(view.getRoot(), view.consumeTotal.getParent());
        // Inflating the entry layout on its own checks its consumeTotal the same way, outside any
        // host layout.
        TrafficViewEnjoyHealthEntryBinding entry = TrafficViewEnjoyHealthEntryBinding.inflate(inflater);
        assertSame(entry.getRoot(), entry.consumeTotal.getParent());
        // These last three layouts are only checked for the presence of the named view.
        assertNotNull(CommonSdkFunFragmentEverydayWokBinding.inflate(inflater).title);
        assertNotNull(CommonSdkIdiomFragmentIdiomGuessBinding.inflate(inflater).layout);
        assertNotNull(EducationActivityJianLiEduAndWorkBinding.inflate(inflater).del);
    }
}

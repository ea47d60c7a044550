package com.torrerix.education;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrerix.education.databinding.EducationActivityClozeQuestionBindingImpl;
import com.torrerix.education.databinding.EducationActivityStepByEnglishBindingImpl;
import com.torrerix.education.databinding.EducationActivityTranslateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The education module's mapper: its three data-binding layouts, in the form of the traffic module's. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EDUCATIONACTIVITYCLOZEQUESTION = 1;

  private static final int LAYOUT_EDUCATIONACTIVITYSTEPBYENGLISH = 2;

  private static final int LAYOUT_EDUCATIONACTIVITYTRANSLATE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_activity_cloze_question, LAYOUT_EDUCATIONACTIVITYCLOZEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_activity_step_by_english, LAYOUT_EDUCATIONACTIVITYSTEPBYENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_activity_translate, LAYOUT_EDUCATIONACTIVITYTRANSLATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDUCATIONACTIVITYCLOZEQUESTION: {
          if ("layout/education_activity_cloze_question_0".equals(tag)) {
            return new EducationActivityClozeQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_activity_cloze_question is invalid. Received: " + tag);
        }
        case  LAYOUT_EDUCATIONACTIVITYSTEPBYENGLISH: {
          if ("layout/education_activity_step_by_english_0".equals(tag)) {
            return new EducationActivityStepByEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_activity_step_by_english is invalid. Received: " + tag);
        }
        case  LAYOUT_EDUCATIONACTIVITYTRANSLATE: {
          if ("layout/education_activity_translate_0".equals(tag)) {
            return new EducationActivityTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_activity_translate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrerix.component.DataBinderMapperImpl());
    result.add(new com.relax.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "contentView");
      sKeys.put(3, "view");
      sKeys.put(4, "viewModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/education_activity_cloze_question_0", R.layout.education_activity_cloze_question);
      sKeys.put("layout/education_activity_step_by_english_0", R.layout.education_activity_step_by_english);
      sKeys.put("layout/education_activity_translate_0", R.layout.education_activity_translate);
    }

    private InnerLayoutIdLookup() {}
  }
}

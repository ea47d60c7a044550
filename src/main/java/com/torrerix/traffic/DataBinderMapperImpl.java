/*
 * Maps this module's four data-bound traffic layouts to their generated binding classes for the
 * data binding runtime. A layout resource id is first turned into a local constant from 1 to 4
 * through INTERNAL_LAYOUT_ID_LOOKUP. For that constant, getDataBinder compares the root view's tag
 * with a string from CipherUtil2.decrypt before it builds the matching BindingImpl.
 * InnerLayoutIdLookup answers the reverse question, from tag string to layout id, and
 * InnerBrLookup turns BR ids into names. collectDependencies returns the library mappers, which
 * the runtime can consult for layouts this mapper does not hold.
 */
package com.torrerix.traffic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrerix.traffic.databinding.TrafficActivityDriverOrderPracticeBindingImpl;
import com.torrerix.traffic.databinding.TrafficActivityDriverPracticeBindingImpl;
import com.torrerix.traffic.databinding.TrafficActivityDriverSimulateExamBindingImpl;
import com.torrerix.traffic.databinding.TrafficActivityDriverTypeRuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CipherUtil2;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_TRAFFICACTIVITYDRIVERORDERPRACTICE = 1;

  private static final int LAYOUT_TRAFFICACTIVITYDRIVERPRACTICE = 2;

  private static final int LAYOUT_TRAFFICACTIVITYDRIVERSIMULATEEXAM = 3;

  private static final int LAYOUT_TRAFFICACTIVITYDRIVERTYPERULE = 4;

  /**
   * Filled once by the static block below, keyed by R.layout id with the LAYOUT_ constants as
   * values; the capacity of 4 matches the four puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traffic_activity_driver_order_practice, LAYOUT_TRAFFICACTIVITYDRIVERORDERPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traffic_activity_driver_practice, LAYOUT_TRAFFICACTIVITYDRIVERPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traffic_activity_driver_simulate_exam, LAYOUT_TRAFFICACTIVITYDRIVERSIMULATEEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traffic_activity_driver_type_rule, LAYOUT_TRAFFICACTIVITYDRIVERTYPERULE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module, get yields 0, the test below fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding class, so this
      // throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException(CipherUtil2.decrypt(""));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TRAFFICACTIVITYDRIVERORDERPRACTICE: {
          // The tag must equal the expected string exactly; any other tag value falls through to
          // the IllegalArgumentException below, whose message ends with that tag.
          if(CipherUtil2.decrypt("").equals(tag)) {
            return new TrafficActivityDriverOrderPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CipherUtil2.decrypt("") + tag);
        }
        case  LAYOUT_TRAFFICACTIVITYDRIVERPRACTICE: {
          if(CipherUtil2.decrypt("").equals(tag)) {
            return new TrafficActivityDriverPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CipherUtil2.decrypt("") + tag);
        }
        case  LAYOUT_TRAFFICACTIVITYDRIVERSIMULATEEXAM: {
          if(CipherUtil2.decrypt("").equals(tag)) {
            return new TrafficActivityDriverSimulateExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CipherUtil2.decrypt("") + tag);
        }
        case  LAYOUT_TRAFFICACTIVITYDRIVERTYPERULE: {
          if(CipherUtil2.decrypt("").equals(tag)) {
            return new TrafficActivityDriverTypeRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CipherUtil2.decrypt("") + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout; when it is not null,
      // control still reaches the final return null, since no branch here builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(CipherUtil2.decrypt(""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is absent from the map gives 0, the same "unknown layout" value that the integer
    // lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the keys 0 to 4 put below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, and the list keeps the order in which they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrerix.component.DataBinderMapperImpl());
    result.add(new com.relax.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds five entries, keys 0 to 4, each paired with a name produced by CipherUtil2.decrypt.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, CipherUtil2.decrypt(""));
      sKeys.put(1, CipherUtil2.decrypt(""));
      sKeys.put(2, CipherUtil2.decrypt(""));
      sKeys.put(3, CipherUtil2.decrypt(""));
      sKeys.put(4, CipherUtil2.decrypt(""));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP's source ids: strings from CipherUtil2.decrypt map to
     * R.layout ids, and a later put with an equal key would replace an earlier one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(CipherUtil2.decrypt(""), com.torrerix.traffic.R.layout.traffic_activity_driver_order_practice);
      sKeys.put(CipherUtil2.decrypt(""), com.torrerix.traffic.R.layout.traffic_activity_driver_practice);
      sKeys.put(CipherUtil2.decrypt(""), com.torrerix.traffic.R.layout.traffic_activity_driver_simulate_exam);
      sKeys.put(CipherUtil2.decrypt(""), com.torrerix.traffic.R.layout.traffic_activity_driver_type_rule);
    }

    private InnerLayoutIdLookup() {}
  }
}

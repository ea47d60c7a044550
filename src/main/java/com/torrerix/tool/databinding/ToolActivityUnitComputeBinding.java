/*
 * Binds the tool_activity_unit_compute layout to nineteen typed fields: five labels, five edit
 * fields, six value views, plus a change view, a rounded container and a title. inflate creates
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order and,
 * only if all nineteen exist, passes them positionally to the private constructor. The first
 * missing id stops the lookups and is reported by name in a NullPointerException. Instances hold
 * only these final references.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityUnitComputeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * unitLabel1 through unitLabel5 hold the views with ids unit1 through unit5, in that order.
   */
  @NonNull
  public final TextView unitLabel1;

  @NonNull
  public final TextView unitLabel2;

  @NonNull
  public final TextView unitLabel3;

  @NonNull
  public final TextView unitLabel4;

  @NonNull
  public final TextView unitLabel5;

  /**
   * Holds the view with id unit_change.
   */
  @NonNull
  public final TextView unitChangeView;

  /**
   * unitEditText1 through unitEditText5 hold the EditText views with ids unit_et1 through
   * unit_et5, and must be that type or bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText unitEditText1;

  @NonNull
  public final EditText unitEditText2;

  @NonNull
  public final EditText unitEditText3;

  @NonNull
  public final EditText unitEditText4;

  @NonNull
  public final EditText unitEditText5;

  /**
   * Holds the child with id unit_layout, found by lookup, so it is a separate view from rootView.
   */
  @NonNull
  public final RoundConstraintLayout unitLayout;

  /**
   * Holds the view with id unit_title.
   */
  @NonNull
  public final TextView unitTitleView;

  /**
   * Holds the view with id unit_tv. The numbered fields below map to unit_tv1 through unit_tv5.
   */
  @NonNull
  public final TextView unitValueView;

  @NonNull
  public final TextView unitValueView1;

  @NonNull
  public final TextView unitValueView2;

  @NonNull
  public final TextView unitValueView3;

  @NonNull
  public final TextView unitValueView4;

  @NonNull
  public final TextView unitValueView5;

  /**
   * The nineteen views come in the same order bind finds them. Most are TextView, so swapping two
   * arguments would still compile but bind each field to the wrong view, for example unitLabel2 to
   * the unit3 view.
   */
  private ToolActivityUnitComputeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView unitLabel1, @NonNull TextView unitLabel2, @NonNull TextView unitLabel3,
      @NonNull TextView unitLabel4, @NonNull TextView unitLabel5, @NonNull TextView unitChangeView,
      @NonNull EditText unitEditText1, @NonNull EditText unitEditText2,
      @NonNull EditText unitEditText3, @NonNull EditText unitEditText4,
      @NonNull EditText unitEditText5, @NonNull RoundConstraintLayout unitLayout,
      @NonNull TextView unitTitleView, @NonNull TextView unitValueView,
      @NonNull TextView unitValueView1, @NonNull TextView unitValueView2,
      @NonNull TextView unitValueView3, @NonNull TextView unitValueView4,
      @NonNull TextView unitValueView5) {
    this.rootView = rootView;
    this.unitLabel1 = unitLabel1;
    this.unitLabel2 = unitLabel2;
    this.unitLabel3 = unitLabel3;
    this.unitLabel4 = unitLabel4;
    this.unitLabel5 = unitLabel5;
    this.unitChangeView = unitChangeView;
    this.unitEditText1 = unitEditText1;
    this.unitEditText2 = unitEditText2;
    this.unitEditText3 = unitEditText3;
    this.unitEditText4 = unitEditText4;
    this.unitEditText5 = unitEditText5;
    this.unitLayout = unitLayout;
    this.unitTitleView = unitTitleView;
    this.unitValueView = unitValueView;
    this.unitValueView1 = unitValueView1;
    this.unitValueView2 = unitValueView2;
    this.unitValueView3 = unitValueView3;
    this.unitValueView4 = unitValueView4;
    this.unitValueView5 = unitValueView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityUnitComputeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached view tree with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityUnitComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflate would otherwise
    // return the parent, and bind must receive this layout's own root.
    View root = inflater.inflate(R.layout.tool_activity_unit_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityUnitComputeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each of the nineteen lookups sets id before calling findViewById. A null result breaks out
    // of this block, so id holds the failing view's id when the throw runs.
    missingId: {
      id = R.id.unit1;
      TextView unitLabel1 = (TextView) rootView.findViewById(id);
      if (unitLabel1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unitLabel2 = (TextView) rootView.findViewById(id);
      if (unitLabel2 == null) {
        break missingId;
      }

      id = R.id.unit3;
      TextView unitLabel3 = (TextView) rootView.findViewById(id);
      if (unitLabel3 == null) {
        break missingId;
      }

      id = R.id.unit4;
      TextView unitLabel4 = (TextView) rootView.findViewById(id);
      if (unitLabel4 == null) {
        break missingId;
      }

      id = R.id.unit5;
      TextView unitLabel5 = (TextView) rootView.findViewById(id);
      if (unitLabel5 == null) {
        break missingId;
      }

      // unit_change is looked up between the labels and the edit fields. The order only affects
      // which id is reported when more than one view is missing.
      id = R.id.unit_change;
      TextView unitChangeView = (TextView) rootView.findViewById(id);
      if (unitChangeView == null) {
        break missingId;
      }

      // If unit_et1 and unit_et4 were both absent, the lookup stops here, and only unit_et1 is
      // reported.
      id = R.id.unit_et1;
      EditText unitEditText1 = (EditText) rootView.findViewById(id);
      if (unitEditText1 == null) {
        break missingId;
      }

      id = R.id.unit_et2;
      EditText unitEditText2 = (EditText) rootView.findViewById(id);
      if (unitEditText2 == null) {
        break missingId;
      }

      id = R.id.unit_et3;
      EditText unitEditText3 = (EditText) rootView.findViewById(id);
      if (unitEditText3 == null) {
        break missingId;
      }

      id = R.id.unit_et4;
      EditText unitEditText4 = (EditText) rootView.findViewById(id);
      if (unitEditText4 == null) {
        break missingId;
      }

      id = R.id.unit_et5;
      EditText unitEditText5 = (EditText) rootView.findViewById(id);
      if (unitEditText5 == null) {
        break missingId;
      }

      // The RoundConstraintLayout cast applies to a child view. A unit_layout view of another
      // class throws ClassCastException instead of breaking out.
      id = R.id.unit_layout;
      RoundConstraintLayout unitLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitleView = (TextView) rootView.findViewById(id);
      if (unitTitleView == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitValueView = (TextView) rootView.findViewById(id);
      if (unitValueView == null) {
        break missingId;
      }

      id = R.id.unit_tv1;
      TextView unitValueView1 = (TextView) rootView.findViewById(id);
      if (unitValueView1 == null) {
        break missingId;
      }

      id = R.id.unit_tv2;
      TextView unitValueView2 = (TextView) rootView.findViewById(id);
      if (unitValueView2 == null) {
        break missingId;
      }

      id = R.id.unit_tv3;
      TextView unitValueView3 = (TextView) rootView.findViewById(id);
      if (unitValueView3 == null) {
        break missingId;
      }

      id = R.id.unit_tv4;
      TextView unitValueView4 = (TextView) rootView.findViewById(id);
      if (unitValueView4 == null) {
        break missingId;
      }

      id = R.id.unit_tv5;
      TextView unitValueView5 = (TextView) rootView.findViewById(id);
      if (unitValueView5 == null) {
        break missingId;
      }

      // Reached only after all nineteen views are found. The root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new ToolActivityUnitComputeBinding((ConstraintLayout) rootView, unitLabel1, unitLabel2,
          unitLabel3, unitLabel4, unitLabel5, unitChangeView, unitEditText1, unitEditText2,
          unitEditText3, unitEditText4, unitEditText5, unitLayout, unitTitleView, unitValueView,
          unitValueView1, unitValueView2, unitValueView3, unitValueView4, unitValueView5);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string CipherUtil2.decrypt returns, followed by the resource name.
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}

/*
 * Binds the education_dialog_jian_li_salary layout, whose children are a RoundTextView, two
 * TextViews and two WheelPicker views. inflate builds the tree and forwards its root to bind. bind
 * looks up each child by id and returns an instance only when all five exist. Otherwise it throws
 * a NullPointerException naming the missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogJianLiSalaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  /**
   * disText, hiPicker, lowPicker and yesText hold the children with ids dis, hi, low and yes.
   */
  @NonNull
  public final TextView disText;

  @NonNull
  public final WheelPicker hiPicker;

  @NonNull
  public final WheelPicker lowPicker;

  @NonNull
  public final TextView yesText;

  private EducationDialogJianLiSalaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull TextView dis, @NonNull WheelPicker hi,
      @NonNull WheelPicker low, @NonNull TextView yes) {
    this.rootView = rootView;
    this.container = container;
    this.disText = dis;
    this.hiPicker = hi;
    this.lowPicker = low;
    this.yesText = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent, so bind receives the
    // layout's own root. Attaching by hand when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.education_dialog_jian_li_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out here, past the constructor call; id is left at that lookup's
    // value.
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dis;
      TextView dis = rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.hi;
      WheelPicker hi = rootView.findViewById(id);
      if (hi == null) {
        break missingId;
      }

      id = R.id.low;
      WheelPicker low = rootView.findViewById(id);
      if (low == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new EducationDialogJianLiSalaryBinding((ConstraintLayout) rootView, container, dis, hi,
          low, yes);
    }
    // Lookups run container, dis, hi, low, yes. If dis and hi exist but low does not, id is
    // R.id.low here, so low is reported even if yes is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

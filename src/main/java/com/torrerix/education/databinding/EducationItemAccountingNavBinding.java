package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * The Class EducationItemAccountingNavBinding.
 */
public final class EducationItemAccountingNavBinding implements ViewBinding {

  /** The root. */
  @NonNull
  private final ConstraintLayout root;

  /** The label. */
  @NonNull
  public final RoundTextView label;

  /**
   * Instantiates a new education item accounting nav binding.
   *
   * @param rootView the root view
   * @param label the label
   */
  private EducationItemAccountingNavBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView label) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @param rootView the root view
   * @return the education item accounting nav binding
   */
  @NonNull
  public static EducationItemAccountingNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      RoundTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new EducationItemAccountingNavBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater the inflater
   * @return the education item accounting nav binding
   */
  @NonNull
  public static EducationItemAccountingNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the education item accounting nav binding
   */
  @NonNull
  public static EducationItemAccountingNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_accounting_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * The Class EducationItemCheckinBinding.
 */
public final class EducationItemCheckinBinding implements ViewBinding {

  /** The root. */
  @NonNull
  private final ConstraintLayout root;

  /** The cancel. */
  @NonNull
  public final ImageView cancel;

  /** The check box. */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

  /** The check in slide layout. */
  @NonNull
  public final com.d.lib.slidelayout.SlideLayout checkInSlideLayout;

  /** The container. */
  @NonNull
  public final RoundTextView container;

  /** The edit. */
  @NonNull
  public final EditText edit;

  /**
   * Instantiates a new education item checkin binding.
   *
   * @param rootView the root view
   * @param cancel the cancel
   * @param checkBox the check box
   * @param checkInSlideLayout the check in slide layout
   * @param container the container
   * @param edit the edit
   */
  private EducationItemCheckinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel, @NonNull AppCompatCheckBox checkBox,
      @NonNull SlideLayout checkInSlideLayout, @NonNull RoundTextView container, @NonNull EditText edit) {
    this.root = rootView;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.checkInSlideLayout = checkInSlideLayout;
    this.container = container;
    this.edit = edit;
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
   * @return the education item checkin binding
   */
  @NonNull
  public static EducationItemCheckinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_in_SlideLayout;
      SlideLayout checkInSlideLayout = rootView.findViewById(id);
      if (checkInSlideLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      return new EducationItemCheckinBinding((ConstraintLayout) rootView, cancel, checkBox,
          checkInSlideLayout, container, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater the inflater
   * @return the education item checkin binding
   */
  @NonNull
  public static EducationItemCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the education item checkin binding
   */
  @NonNull
  public static EducationItemCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

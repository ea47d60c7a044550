package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * The Class EducationItemCheckinDateBinding.
 */
public final class EducationItemCheckinDateBinding implements ViewBinding {

  /** The root. */
  @NonNull
  private final ConstraintLayout root;

  /** The container. */
  @NonNull
  public final RoundTextView container;

  /** The date. */
  @NonNull
  public final TextView date;

  /** The edit. */
  @NonNull
  public final TextView edit;

  /** The img. */
  @NonNull
  public final ImageView img;

  /**
   * Instantiates a new education item checkin date binding.
   *
   * @param rootView the root view
   * @param container the container
   * @param date the date
   * @param edit the edit
   * @param img the img
   */
  private EducationItemCheckinDateBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView container, @NonNull TextView date,
      @NonNull TextView edit, @NonNull ImageView img) {
    this.root = rootView;
    this.container = container;
    this.date = date;
    this.edit = edit;
    this.img = img;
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
   * @return the education item checkin date binding
   */
  @NonNull
  public static EducationItemCheckinDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new EducationItemCheckinDateBinding((ConstraintLayout) rootView, container, date, edit,
          img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater the inflater
   * @return the education item checkin date binding
   */
  @NonNull
  public static EducationItemCheckinDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the education item checkin date binding
   */
  @NonNull
  public static EducationItemCheckinDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_checkin_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the add idiom type dialog layout, which holds six children under a ConstraintLayout root:
 * two RoundTextViews, a RoundCircleView, an ImageView, a TextView and a RoundEditText. The inflate
 * overloads produce a root view and pass it to bind. bind fetches each child by id and stops at
 * the first one that is missing. A binding is built only when all six are found, so every public
 * field of a returned binding is non-null.
 */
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogAddIdiomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView addBack;

  @NonNull
  public final RoundTextView addSure;

  @NonNull
  public final RoundCircleView backCircle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundEditText typeEdit;

  private EducationDialogAddIdiomTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addBack, @NonNull RoundTextView addSure,
      @NonNull RoundCircleView backCircle, @NonNull ImageView closeIcon, @NonNull TextView title,
      @NonNull RoundEditText typeEdit) {
    this.rootLayout = rootView;
    this.addBack = addBack;
    this.addSure = addSure;
    this.backCircle = backCircle;
    this.closeIcon = closeIcon;
    this.title = title;
    this.typeEdit = typeEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationDialogAddIdiomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogAddIdiomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs for its cast. A
    // true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.education_dialog_add_idiom_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogAddIdiomTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are missing only the first is reported. For
    // example, with backCir and typeEd both absent, the break fires with id left at R.id.backCir.
    missingId: {
      id = R.id.addBack;
      RoundTextView addBack = rootView.findViewById(id);
      if (addBack == null) {
        break missingId;
      }

      id = R.id.addSure;
      RoundTextView addSure = rootView.findViewById(id);
      if (addSure == null) {
        break missingId;
      }

      id = R.id.backCir;
      RoundCircleView backCircle = rootView.findViewById(id);
      if (backCircle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeEd;
      RoundEditText typeEdit = rootView.findViewById(id);
      if (typeEdit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException after
      // the six lookups pass.
      return new EducationDialogAddIdiomTypeBinding((ConstraintLayout) rootView, addBack, addSure,
          backCircle, closeIcon, title, typeEdit);
    }
    // The message is the CipherUtil2.decrypt result with the resource name of the failed id
    // appended.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

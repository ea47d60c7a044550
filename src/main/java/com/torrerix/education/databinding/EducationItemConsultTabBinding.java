/*
 * Holds typed references to the two views of the consult tab item: a RoundTextView found by the
 * select id and a TextView found by the text id. Either inflate method builds the layout and
 * passes its root to bind, which checks both ids in order and throws on the first one that is
 * missing.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemConsultTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView selectView;

  @NonNull
  public final TextView textView;

  private EducationItemConsultTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView selectView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemConsultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the item's own root. A true attachToParent adds that
    // root here and then requires a non-null parent.
    View root = inflater.inflate(R.layout.education_item_consult_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemConsultTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // selectView comes from R.id.select and textView from R.id.text; select is checked first.
      id = R.id.select;
      RoundTextView selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EducationItemConsultTabBinding((ConstraintLayout) rootView, selectView, textView);
    }
    // The message ends with the failed id's resource name, for example one ending in id/text when
    // only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

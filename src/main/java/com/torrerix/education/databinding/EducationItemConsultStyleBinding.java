/*
 * Holds typed references to the icon, statement and title views of the consult style item layout.
 * Either inflate method builds that layout and calls bind, which looks up the iv, statement and
 * title ids in order. It stores them with the root RoundConstraintLayout, or stops at the first
 * missing id and throws an exception carrying its resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemConsultStyleBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statementText;

  @NonNull
  public final TextView titleText;

  private EducationItemConsultStyleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView statementText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.statementText = statementText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemConsultStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemConsultStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root rather than
    // the parent. When attachToParent is true the root is added here, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.education_item_consult_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemConsultStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing view is reported: if both iv and title are absent, only
      // iv is named.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, so any other root type throws
      // ClassCastException rather than the exception below.
      return new EducationItemConsultStyleBinding((RoundConstraintLayout) rootView, iv, statement,
          title);
    }
    // Turns the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Binds the four child views of the education_view_daily_check_in layout to typed fields under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up the views in order and throws a NullPointerException naming the first missing id.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewDailyCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * This field is typed as a RoundImageView, so the view the layout gives this id must be that
   * type, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tip;

  private EducationViewDailyCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check, @NonNull RoundImageView container, @NonNull ImageView icon,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.check = check;
    this.container = container;
    this.icon = icon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout root; attaching is
    // done separately so bind always sees that root.
    View root = inflater.inflate(R.layout.education_view_daily_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewDailyCheckInBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.container;
      RoundImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // All four lookups returned views. Casting rootView requires the layout root to be a
      // ConstraintLayout.
      return new EducationViewDailyCheckInBinding((ConstraintLayout) rootView, check, container,
          icon, tip);
    }
    // id is whichever of check, container, icon or tip failed first, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

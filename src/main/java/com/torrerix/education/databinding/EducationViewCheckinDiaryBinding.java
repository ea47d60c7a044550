/*
 * Wraps one inflated check-in diary layout in typed, non-null fields for its ConstraintLayout root
 * and eight child views: three RoundTextViews, an ImageView, two RecyclerViews and two TextViews.
 * Both inflate overloads end in bind, which looks up every child by id in a fixed order. Only when
 * all eight lookups succeed does bind call the private constructor, so a binding is never built
 * with a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewCheckinDiaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundTextView daiban;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RoundTextView wancheng;

  private EducationViewCheckinDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView daiban, @NonNull ImageView dateIcon,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull RoundTextView wancheng) {
    this.rootView = rootView;
    this.add = add;
    this.daiban = daiban;
    this.dateIcon = dateIcon;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.text1 = text1;
    this.text2 = text2;
    this.wancheng = wancheng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewCheckinDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewCheckinDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself rather than the
    // parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.education_view_checkin_diary, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewCheckinDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any break lands after this block with id still holding the lookup that failed, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.daiban;
      RoundTextView daiban = rootView.findViewById(id);
      if (daiban == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = rootView.findViewById(id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = rootView.findViewById(id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.wancheng;
      RoundTextView wancheng = rootView.findViewById(id);
      if (wancheng == null) {
        break missingId;
      }

      return new EducationViewCheckinDiaryBinding((ConstraintLayout) rootView, add, daiban,
          dateIcon, recycler1, recycler2, text1, text2, wancheng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, such as package:id/date_icon when date_icon is missing,
    // which is appended to the decrypted prefix.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

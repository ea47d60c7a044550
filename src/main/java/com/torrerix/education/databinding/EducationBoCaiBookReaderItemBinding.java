/*
 * Binds the education_bo_cai_book_reader_item layout, whose root is a RoundConstraintLayout, to a
 * date text, an image and a title. Unlike the other bindings here, the root itself doubles as the
 * background field, so only three views are looked up by id. inflate and bind share the same path:
 * inflate, optionally attach, then bind.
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

public final class EducationBoCaiBookReaderItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either one affect
   * the same view.
   */
  @NonNull
  public final RoundConstraintLayout background;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * The parameters keep the itemWrong_ id names and are stored under the shorter field names date,
   * image and title.
   */
  private EducationBoCaiBookReaderItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout bg, @NonNull TextView itemWrongDate,
      @NonNull ImageView itemWrongIv, @NonNull TextView itemWrongTitle) {
    this.rootView = rootView;
    this.background = bg;
    this.date = itemWrongDate;
    this.image = itemWrongIv;
    this.title = itemWrongTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationBoCaiBookReaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationBoCaiBookReaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_bo_cai_book_reader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationBoCaiBookReaderItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing id can be reported. There is no null check here,
    // because the background is the root itself.
    RoundConstraintLayout bg = (RoundConstraintLayout) rootView;

    int id;
    // Only the three child ids are searched, in the order date, image, title. The first absent one
    // breaks out with id still set to it.
    missingId: {
      id = R.id.itemWrong_date;
      TextView itemWrongDate = (TextView) rootView.findViewById(id);
      if (itemWrongDate == null) {
        break missingId;
      }

      id = R.id.itemWrong_iv;
      ImageView itemWrongIv = (ImageView) rootView.findViewById(id);
      if (itemWrongIv == null) {
        break missingId;
      }

      id = R.id.itemWrong_title;
      TextView itemWrongTitle = (TextView) rootView.findViewById(id);
      if (itemWrongTitle == null) {
        break missingId;
      }

      return new EducationBoCaiBookReaderItemBinding((RoundConstraintLayout) rootView, bg,
          itemWrongDate, itemWrongIv, itemWrongTitle);
    }
    // For example, if itemWrong_iv is absent, the message ends with its full resource name, which
    // includes ":id/itemWrong_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}

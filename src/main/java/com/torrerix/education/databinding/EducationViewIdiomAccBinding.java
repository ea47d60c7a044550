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

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewIdiomAccBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the capital spelling of its layout id R.id.IdiomRv, unlike the other fields.
   */
  @NonNull
  public final RecyclerView IdiomRv;

  /**
   * Holds the view whose id is idiomAccIvAdd. The field name does not follow the id, so search the
   * layout for idiomAccIvAdd, not addButton.
   */
  @NonNull
  public final AddButtonView addButton;

  @NonNull
  public final RoundEditTextOld edSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundConstraintLayout searchContainer;

  @NonNull
  public final RoundConstraintLayout styleContainer;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRaw;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final TextView tvUse;

  /**
   * viewLike, viewRaw and viewUse are typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View viewLike;

  @NonNull
  public final View viewRaw;

  @NonNull
  public final View viewUse;

  /**
   * The parameter order differs from the field declaration order: edSearch comes before
   * idiomAccIvAdd here, and bind passes arguments in this order. There are four TextView and three
   * View parameters, so swapping two of them would compile and silently bind the wrong view.
   */
  private EducationViewIdiomAccBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idiomRv, @NonNull RoundEditTextOld edSearch,
      @NonNull AddButtonView idiomAccIvAdd, @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch,
      @NonNull RoundConstraintLayout searchContainer,
      @NonNull RoundConstraintLayout styleContainer, @NonNull TextView tvEmpty,
      @NonNull TextView tvLike, @NonNull TextView tvRaw, @NonNull RoundTextView tvSearch,
      @NonNull TextView tvUse, @NonNull View viewLike, @NonNull View viewRaw,
      @NonNull View viewUse) {
    this.rootView = rootView;
    this.IdiomRv = idiomRv;
    this.edSearch = edSearch;
    // The parameter named after the layout id is stored under the field name addButton.
    this.addButton = idiomAccIvAdd;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.searchContainer = searchContainer;
    this.styleContainer = styleContainer;
    this.tvEmpty = tvEmpty;
    this.tvLike = tvLike;
    this.tvRaw = tvRaw;
    this.tvSearch = tvSearch;
    this.tvUse = tvUse;
    this.viewLike = viewLike;
    this.viewRaw = viewRaw;
    this.viewUse = viewUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewIdiomAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params. The root is then
   * added by hand when attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static EducationViewIdiomAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_idiom_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already contain every id below and must itself be a ConstraintLayout, or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static EducationViewIdiomAccBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. That value
    // is what the error path reports.
    missingId: {
      // findViewById searches rootView and its descendants. If both tvLike and viewUse were
      // missing, only tvLike would be reported, because it is checked earlier.
      id = R.id.IdiomRv;
      RecyclerView IdiomRv = rootView.findViewById(id);
      if (IdiomRv == null) {
        break missingId;
      }

      id = R.id.edSearch;
      RoundEditTextOld edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.idiomAccIvAdd;
      AddButtonView idiomAccIvAdd = rootView.findViewById(id);
      if (idiomAccIvAdd == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RoundConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.styleContainer;
      RoundConstraintLayout styleContainer = rootView.findViewById(id);
      if (styleContainer == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvRaw;
      TextView tvRaw = rootView.findViewById(id);
      if (tvRaw == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RoundTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.viewLike;
      View viewLike = rootView.findViewById(id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.viewRaw;
      View viewRaw = rootView.findViewById(id);
      if (viewRaw == null) {
        break missingId;
      }

      id = R.id.viewUse;
      View viewUse = rootView.findViewById(id);
      if (viewUse == null) {
        break missingId;
      }

      // All fifteen locals are non-null here. They are passed in constructor order, not field
      // order.
      return new EducationViewIdiomAccBinding((ConstraintLayout) rootView, IdiomRv, edSearch,
          idiomAccIvAdd, ivEmpty, ivSearch, searchContainer, styleContainer, tvEmpty, tvLike, tvRaw,
          tvSearch, tvUse, viewLike, viewRaw, viewUse);
    }
    // Reached only through a break. getResourceName returns the name in the form package:id/entry
    // and throws Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Maps the idiom-add layout's root ConstraintLayout and its thirteen children onto final fields.
 * The children include four RoundEditTextOld views, five RoundTextView views, a RoundCircleView,
 * two ImageView/TextView items and a ConstraintLayout named toolbar. The static inflate methods
 * build the view tree and delegate to bind, which is also the entry point for a tree that is
 * already inflated. Construction happens only inside bind after every lookup succeeds, so each
 * field refers to a view present in the tree at that moment.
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
import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityIdiomaccAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addCancel;

  @NonNull
  public final RoundTextView addSure;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundEditTextOld edApperception;

  @NonNull
  public final RoundEditTextOld edIdiom;

  @NonNull
  public final RoundEditTextOld edMean;

  @NonNull
  public final RoundEditTextOld edScene;

  @NonNull
  public final RoundCircleView rvCancel;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTv;

  @NonNull
  public final RoundTextView tvLike;

  @NonNull
  public final RoundTextView tvRaw;

  @NonNull
  public final RoundTextView tvUse;

  /**
   * The constructor is private and reached only from bind, where none of its thirteen child
   * arguments can be null.
   */
  private EducationActivityIdiomaccAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addCancel, @NonNull RoundTextView addSure, @NonNull ImageView back,
      @NonNull RoundEditTextOld edApperception, @NonNull RoundEditTextOld edIdiom,
      @NonNull RoundEditTextOld edMean, @NonNull RoundEditTextOld edScene,
      @NonNull RoundCircleView rvCancel, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTv, @NonNull RoundTextView tvLike, @NonNull RoundTextView tvRaw,
      @NonNull RoundTextView tvUse) {
    this.rootView = rootView;
    this.addCancel = addCancel;
    this.addSure = addSure;
    this.back = back;
    this.edApperception = edApperception;
    this.edIdiom = edIdiom;
    this.edMean = edMean;
    this.edScene = edScene;
    this.rvCancel = rvCancel;
    this.toolbar = toolbar;
    this.toolbarTv = toolbarTv;
    this.tvLike = tvLike;
    this.tvRaw = tvRaw;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityIdiomaccAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement and layout params to whoever
    // adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityIdiomaccAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so inflate returns the layout's root instead of the parent, which keeps
    // the later cast in bind valid; a supplied parent still contributes layout params. Calling
    // with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.education_activity_idiomacc_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityIdiomaccAddBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this block early and skips the rest, so only the first missing
    // view in this order is reported. For example, if both edIdiom and tvUse are absent, only
    // edIdiom is named.
    missingId: {
      id = R.id.addCancel;
      RoundTextView addCancel = rootView.findViewById(id);
      if (addCancel == null) {
        break missingId;
      }

      id = R.id.addSure;
      RoundTextView addSure = rootView.findViewById(id);
      if (addSure == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edApperception;
      RoundEditTextOld edApperception = rootView.findViewById(id);
      if (edApperception == null) {
        break missingId;
      }

      id = R.id.edIdiom;
      RoundEditTextOld edIdiom = rootView.findViewById(id);
      if (edIdiom == null) {
        break missingId;
      }

      id = R.id.edMean;
      RoundEditTextOld edMean = rootView.findViewById(id);
      if (edMean == null) {
        break missingId;
      }

      id = R.id.edScene;
      RoundEditTextOld edScene = rootView.findViewById(id);
      if (edScene == null) {
        break missingId;
      }

      id = R.id.rvCancel;
      RoundCircleView rvCancel = rootView.findViewById(id);
      if (rvCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTv;
      TextView toolbarTv = rootView.findViewById(id);
      if (toolbarTv == null) {
        break missingId;
      }

      id = R.id.tvLike;
      RoundTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvRaw;
      RoundTextView tvRaw = rootView.findViewById(id);
      if (tvRaw == null) {
        break missingId;
      }

      id = R.id.tvUse;
      RoundTextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // A ClassCastException follows if the inflated layout's root is not a ConstraintLayout,
      // since the cast runs only after all thirteen children are found.
      return new EducationActivityIdiomaccAddBinding((ConstraintLayout) rootView, addCancel,
          addSure, back, edApperception, edIdiom, edMean, edScene, rvCancel, toolbar, toolbarTv,
          tvLike, tvRaw, tvUse);
    }
    // id is the one whose lookup broke the block; getResourceName turns it into the
    // package:type/entry form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Inflates or wraps the education_activity_error_notebooks_detail layout into a holder with
 * fifteen typed view references plus the root, including two ConstraintLayout Groups and a
 * RecyclerView. Both inflate overloads create the view tree and delegate to bind. bind checks each
 * id in declaration order and builds the holder only when every id resolves. Otherwise it throws,
 * naming the first id that was missing. The holder never reassigns its fields, so its references
 * stay tied to the tree that was bound.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityErrorNotebooksDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  /**
   * Has the same id name as edRemark in the add layout but is bound as RoundTextView, so each
   * layout must declare the view type its own binding expects, or the lookup's implicit cast
   * fails.
   */
  @NonNull
  public final RoundTextView edRemark;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivWay;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together through this field.
   */
  @NonNull
  public final Group photoGp;

  @NonNull
  public final Group remarkGp;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWay;

  /**
   * Private; bind is the only caller and passes it fifteen views that have each been checked as
   * non-null.
   */
  private EducationActivityErrorNotebooksDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull RoundTextView edRemark, @NonNull ImageView ivDate, @NonNull ImageView ivWay,
      @NonNull Group photoGp, @NonNull Group remarkGp, @NonNull RecyclerView rvPhoto,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDate,
      @NonNull TextView tvPhoto, @NonNull TextView tvRemark, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.back = back;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.edRemark = edRemark;
    this.ivDate = ivDate;
    this.ivWay = ivWay;
    this.photoGp = photoGp;
    this.remarkGp = remarkGp;
    this.rvPhoto = rvPhoto;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDate = tvDate;
    this.tvPhoto = tvPhoto;
    this.tvRemark = tvRemark;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityErrorNotebooksDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityErrorNotebooksDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate the root's layout params while the
    // caller still decides whether to attach; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.education_activity_error_notebooks_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityErrorNotebooksDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run from back to tvWay, and each one stops the block at the first null. If both
    // ivWay and tvPhoto are missing, for example, ivWay is reported because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.edRemark;
      RoundTextView edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivWay;
      ImageView ivWay = rootView.findViewById(id);
      if (ivWay == null) {
        break missingId;
      }

      id = R.id.photoGp;
      // A Group is a view in the hierarchy, so findViewById locates it like any other view even
      // though it draws nothing itself.
      Group photoGp = rootView.findViewById(id);
      if (photoGp == null) {
        break missingId;
      }

      id = R.id.remarkGp;
      Group remarkGp = rootView.findViewById(id);
      if (remarkGp == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvWay;
      TextView tvWay = rootView.findViewById(id);
      if (tvWay == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed; a root of another type throws
      // ClassCastException here rather than reaching the missing-id path.
      return new EducationActivityErrorNotebooksDetailBinding((ConstraintLayout) rootView, back,
          dot1, dot2, edRemark, ivDate, ivWay, photoGp, remarkGp, rvPhoto, toolbar, toolbarTitle,
          tvDate, tvPhoto, tvRemark, tvWay);
    }
    // Reached only through break, with id set to the failing lookup, so the exception message ends
    // with that view's resource name, such as package:id/rvPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}

/*
 * Binds the education_view_zhizhi_plainning layout to thirteen typed fields, among them two
 * RecyclerViews, a HorizontalProgressView and four RoundTextViews. Inflation and binding are
 * split: the inflate overloads create and optionally attach the root, and bind then finds each
 * child by id beneath it. bind returns a binding only after every lookup has found a view.
 * Otherwise it throws with the resource name of the first id not found, so callers can use every
 * field without null checks.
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

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewZhizhiPlainningBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final RoundTextView firstContainer;

  @NonNull
  public final RoundTextView secondContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RoundTextView editButton;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tipText;

  /**
   * Stores the views bind has already checked; the parameter order matches bind's lookup order,
   * and several field names differ from layout ids (recycler1 becomes firstRecycler, last becomes
   * lastImage).
   */
  private EducationViewZhizhiPlainningBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView container1,
      @NonNull RoundTextView container2, @NonNull TextView date, @NonNull RoundTextView edit,
      @NonNull ImageView last, @NonNull ImageView next, @NonNull TextView percent,
      @NonNull HorizontalProgressView progressView, @NonNull RecyclerView recycler1,
      @NonNull RecyclerView recycler2, @NonNull TextView text, @NonNull TextView tip) {
    this.rootView = rootView;
    this.addButton = add;
    this.firstContainer = container1;
    this.secondContainer = container2;
    this.dateText = date;
    this.editButton = edit;
    this.lastImage = last;
    this.nextImage = next;
    this.percentText = percent;
    this.progressView = progressView;
    this.firstRecycler = recycler1;
    this.secondRecycler = recycler2;
    this.textView = text;
    this.tipText = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the caller to place
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself rather than the parent,
    // which bind needs both to find the children and to cast.
    View root = inflater.inflate(R.layout.education_view_zhizhi_plainning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding bind(@NonNull View rootView) {
    // Declared before the label so the code after the block can read the id of the lookup that
    // broke out.
    int id;
    missingId: {
      id = R.id.add;
      // A view under this id that is not a RoundTextView throws ClassCastException from the cast
      // instead of taking the null path.
      RoundTextView addButton = (RoundTextView) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView firstContainer = (RoundTextView) rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView secondContainer = (RoundTextView) rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView editButton = (RoundTextView) rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView lastImage = rootView.findViewById(id);
      if (lastImage == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progressView;
      HorizontalProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up separately; if both recycler1 and recycler2 are
      // absent, the exception names recycler1 because it is checked first.
      id = R.id.recycler1;
      RecyclerView firstRecycler = rootView.findViewById(id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView secondRecycler = rootView.findViewById(id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the ConstraintLayout cast throws
      // ClassCastException if the layout root has another type.
      return new EducationViewZhizhiPlainningBinding((ConstraintLayout) rootView, addButton,
          firstContainer, secondContainer, dateText, editButton, lastImage, nextImage, percentText,
          progressView, firstRecycler, secondRecycler, textView, tipText);
    }
    // Converts the numeric id into its package:id/name form so the message names the view; for
    // example, the name ends in id/tip when only the tip view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The text CipherUtil2.decrypt returns for its constant argument is placed before that name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

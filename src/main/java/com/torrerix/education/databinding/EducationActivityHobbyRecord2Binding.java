/*
 * Binds the education_activity_hobby_record2 layout, fifteen named views under a ConstraintLayout
 * root, to typed final fields. Control runs from either inflate overload into bind, which checks
 * each id in turn. bind builds the binding only once all fifteen lookups succeed. A single missing
 * view aborts with a NullPointerException instead of leaving a null field.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.CircleProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityHobbyRecord2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * container1 to container3 map to firstContainer to thirdContainer in order, and the same
   * numbering links text1 and text2 to firstText and secondText.
   */
  @NonNull
  public final RoundTextView firstContainer;

  @NonNull
  public final RoundTextView secondContainer;

  @NonNull
  public final RoundTextView thirdContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RoundTextView editButton;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final RoundTextView nameButton;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final TextView weightText;

  /**
   * Private, so instances come only from bind, which passes only non-null views found under
   * rootView.
   */
  private EducationActivityHobbyRecord2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull RoundTextView firstContainer,
      @NonNull RoundTextView secondContainer, @NonNull RoundTextView thirdContainer,
      @NonNull TextView dateText, @NonNull RoundTextView editButton, @NonNull ImageView lastImage,
      @NonNull RoundTextView nameButton, @NonNull CircleProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView upImage, @NonNull LinearLayout weekLayout,
      @NonNull TextView weightText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.dateText = dateText;
    this.editButton = editButton;
    this.lastImage = lastImage;
    this.nameButton = nameButton;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.upImage = upImage;
    this.weekLayout = weekLayout;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityHobbyRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree, so the caller must add
    // getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityHobbyRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // The explicit addView below does the attaching, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.education_activity_hobby_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityHobbyRecord2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the shared
    // error lines after it, so the throw is written once.
    missingId: {
      // Lookups follow the alphabetical order of the ids, back, container1 and so on to weight.
      // When several views are missing, the one reported is the first in that order.
      id = R.id.back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.container3;
      RoundTextView thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView lastImage = rootView.findViewById(id);
      if (lastImage == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView nameButton = rootView.findViewById(id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView upImage = rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.week;
      LinearLayout weekLayout = rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      // Reaching this point means all fifteen lookups returned non-null. The root cast still fails
      // with a ClassCastException if the layout root is not a ConstraintLayout.
      return new EducationActivityHobbyRecord2Binding((ConstraintLayout) rootView, backImage,
          firstContainer, secondContainer, thirdContainer, dateText, editButton, lastImage,
          nameButton, progressView, recyclerView, firstText, secondText, upImage, weekLayout,
          weightText);
    }
    // id holds the value from the failed step. If only the weight view is missing, every earlier
    // check passes and the message carries the full resource name of R.id.weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

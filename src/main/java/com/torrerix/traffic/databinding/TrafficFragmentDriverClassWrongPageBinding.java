/*
 * Binds the traffic_fragment_driver_class_wrong_page layout, whose ConstraintLayout root holds an
 * inner ConstraintLayout, a RecyclerView for options and a question TextView. inflate builds the
 * view tree and hands it to bind. bind resolves the three children by id and returns a binding
 * only when all of them exist; otherwise it throws with the missing view's resource name.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficFragmentDriverClassWrongPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView questionText;

  private TrafficFragmentDriverClassWrongPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView optionList,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.optionList = optionList;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficFragmentDriverClassWrongPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficFragmentDriverClassWrongPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachment happens through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.traffic_fragment_driver_class_wrong_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficFragmentDriverClassWrongPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order constraintLayout12, option_list, question. A root missing only
    // question passes the first two lookups and exits with id set to R.id.question.
    missingId: {
      id = R.id.constraintLayout12;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.option_list;
      RecyclerView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.question;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout.
      return new TrafficFragmentDriverClassWrongPageBinding((ConstraintLayout) rootView,
          containerLayout, optionList, questionText);
    }
    // Only a break reaches here. The message ends with the full resource name of the first id
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

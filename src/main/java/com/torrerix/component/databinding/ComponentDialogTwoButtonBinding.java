/*
 * Binds the component_dialog_two_button layout, with a ConstraintLayout root and six children: a
 * RoundConstraintLayout container, two text views, a RoundCircleView and two RoundTextViews. Both
 * inflate overloads inflate the layout and call bind. bind searches the root and its descendants
 * for each id in turn and creates the binding only if all six are present. If any is missing, it
 * throws a NullPointerException carrying that id's resource name.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.CipherUtil2;

public final class ComponentDialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundCircleView rcvCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvSure;

  private ComponentDialogTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull TextView content,
      @NonNull RoundCircleView rcvCancel, @NonNull TextView title, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvSure) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.rcvCancel = rcvCancel;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rcvCancel;
      RoundCircleView rcvCancel = rootView.findViewById(id);
      if (rcvCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      RoundTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // By this point all six lookups returned non-null. The cast requires the inflated root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ComponentDialogTwoButtonBinding((ConstraintLayout) rootView, container, content,
          rcvCancel, title, tvCancel, tvSure);
    }
    // Only the break statements lead here. getResourceName turns the numeric id into a
    // package:id/entry string, which is appended to the decrypted prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static ComponentDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater while attachment is deferred. addView runs
    // only for attachToParent true, so a parent must be given in that case.
    View root = inflater.inflate(R.layout.component_dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

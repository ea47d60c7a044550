/*
 * Inflates the tool_dialog_adult_add_level layout and keeps final references to its
 * ConstraintLayout root and eight child views. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and only then calls the private constructor, so every instance
 * it returns has all fields set. If a lookup finds nothing, bind throws a NullPointerException
 * whose message ends with the resource name of the first id not found.
 */
package com.torrerix.tool.databinding;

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
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogAdultAddLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundEditText amount;

  @NonNull
  public final RoundCircleView container;

  @NonNull
  public final RoundTextView dis;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final RoundTextView name;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * This constructor is private, so instances come only from bind, after all eight lookups have
   * succeeded.
   */
  private ToolDialogAdultAddLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundEditText amount,
      @NonNull RoundCircleView container, @NonNull RoundTextView dis, @NonNull ImageView img1,
      @NonNull RoundTextView name, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.add = add;
    this.amount = amount;
    this.container = container;
    this.dis = dis;
    this.img1 = img1;
    this.name = name;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogAdultAddLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflater builds no layout params from the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogAdultAddLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call. The parent is still passed so the inflater can
    // build layout params for it, and the view is added by hand below. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.tool_dialog_adult_add_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogAdultAddLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      // findViewById searches rootView and all of its descendants. If a view with this id has
      // another type, the cast throws ClassCastException before the null check is reached.
      RoundTextView add = (RoundTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.amount;
      RoundEditText amount = (RoundEditText) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.container;
      RoundCircleView container = (RoundCircleView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView dis = (RoundTextView) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = (RoundTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException.
      return new ToolDialogAdultAddLevelBinding((ConstraintLayout) rootView, add, amount,
          container, dis, img1, name, text1, text2);
    }
    // Example: if only text2 is absent, the first seven checks pass and id still holds R.id.text2.
    // getResourceName then gives a name of the form package:id/text2, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

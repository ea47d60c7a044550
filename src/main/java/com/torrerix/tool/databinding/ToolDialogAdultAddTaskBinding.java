/*
 * Inflates the tool_dialog_adult_add_task layout and holds final references to its
 * ConstraintLayout root and ten child views. Of these, date is a RoundTextView, while level and
 * name are RoundEditText. Either inflate overload hands the new view to bind. bind checks every id
 * in declaration order, builds the instance only when all ten are found, and otherwise throws a
 * NullPointerException ending with the resource name of the first id it could not find. Each
 * instance therefore stays tied to the one view tree it was built from.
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

public final class ToolDialogAdultAddTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundCircleView container;

  @NonNull
  public final RoundTextView date;

  @NonNull
  public final RoundTextView dis;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final RoundEditText level;

  @NonNull
  public final RoundEditText name;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * This constructor is private so that no instance can exist with a null field. Only bind calls
   * it, after every lookup has passed.
   */
  private ToolDialogAdultAddTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundCircleView container, @NonNull RoundTextView date,
      @NonNull RoundTextView dis, @NonNull ImageView img1, @NonNull RoundEditText level,
      @NonNull RoundEditText name, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.add = add;
    this.container = container;
    this.date = date;
    this.dis = dis;
    this.img1 = img1;
    this.level = level;
    this.name = name;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogAdultAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout attributes produce no layout params. The result is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogAdultAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. The parent is passed only for layout params,
    // and attaching is done below by addView. That means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_adult_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogAdultAddTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      // The cast happens before the null check. A view with this id but of another type throws
      // ClassCastException instead of reporting a missing id.
      RoundTextView add = (RoundTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.container;
      RoundCircleView container = (RoundCircleView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView date = (RoundTextView) rootView.findViewById(id);
      if (date == null) {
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

      id = R.id.level;
      RoundEditText level = (RoundEditText) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      // name is cast to RoundEditText here, whereas the add-level binding casts its view with this
      // id to RoundTextView. Each cast has to match the type used in its own layout.
      RoundEditText name = (RoundEditText) rootView.findViewById(id);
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

      id = R.id.text3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      // rootView is cast only after all ten lookups succeed. A root of another type throws
      // ClassCastException at this point.
      return new ToolDialogAdultAddTaskBinding((ConstraintLayout) rootView, add, container, date,
          dis, img1, level, name, text1, text2, text3);
    }
    // Example: if level is missing, the lookups for add, container, date, dis and img1 pass, and
    // id stops at R.id.level. The message then ends with a name of the form package:id/level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

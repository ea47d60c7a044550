/*
 * Holds typed references to the children of the happy detail layout: back, downLoad, icon, img and
 * title. These sit on top of its ConstraintLayout root. Both inflate overloads end in bind, which
 * checks the five ids in order. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityOpenHappyDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView downLoad;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView title;

  private ToolActivityOpenHappyDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView downLoad, @NonNull ImageView icon,
      @NonNull RoundImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.downLoad = downLoad;
    this.icon = icon;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityOpenHappyDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityOpenHappyDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root while still
    // taking layout parameters from parent. Attaching is a separate addView call that needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.tool_activity_open_happy_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityOpenHappyDetailedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor call and falls through to the error
    // path. id keeps the value set just before the failed lookup. A missing title, for instance,
    // is reported only after the four earlier lookups succeed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ToolActivityOpenHappyDetailedBinding((ConstraintLayout) rootView, back, downLoad,
          icon, img, title);
    }
    // getResourceName yields the package-qualified name of the missing id, appended to the
    // CipherUtil2.decrypt text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

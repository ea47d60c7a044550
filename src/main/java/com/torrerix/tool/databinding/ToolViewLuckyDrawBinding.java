/*
 * Holds typed references to the thirteen child views of the tool_view_lucky_draw layout, among
 * them two RoundTextViews, three RoundImageViews and several plain ImageViews. Callers either
 * inflate the layout, optionally adding it to a parent, or bind an existing view; both paths end
 * in bind. bind resolves the ids one by one in the order of the fields and returns a binding only
 * when all thirteen are found; the first missing id stops the search and is reported by name. The
 * binding itself is immutable once constructed.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bean;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView center;

  @NonNull
  public final RoundTextView container1;

  @NonNull
  public final ImageView container2;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundImageView img1;

  @NonNull
  public final RoundImageView img2;

  @NonNull
  public final RoundImageView img3;

  @NonNull
  public final ImageView round;

  @NonNull
  public final ImageView tip;

  private ToolViewLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bean, @NonNull ImageView bottom, @NonNull ImageView button,
      @NonNull ImageView center, @NonNull RoundTextView container1, @NonNull ImageView container2,
      @NonNull ImageView go, @NonNull ImageView icon, @NonNull RoundImageView img1,
      @NonNull RoundImageView img2, @NonNull RoundImageView img3, @NonNull ImageView round,
      @NonNull ImageView tip) {
    this.rootView = rootView;
    this.bean = bean;
    this.bottom = bottom;
    this.button = button;
    this.center = center;
    this.container1 = container1;
    this.container2 = container2;
    this.go = go;
    this.icon = icon;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.round = round;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tool_view_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewLuckyDrawBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view. For example, if img2
    // is absent the lookups for img3, round and tip never run and the message names img2.
    missingId: {
      id = R.id.bean;
      RoundTextView bean = rootView.findViewById(id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // The field is named button but the view comes from R.id.btn, so the layout must use that id
      // for this lookup to succeed.
      id = R.id.btn;
      ImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.center;
      ImageView center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ImageView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img1;
      RoundImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.round;
      ImageView round = rootView.findViewById(id);
      if (round == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // All thirteen lookups have passed here; the root must also be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ToolViewLuckyDrawBinding((ConstraintLayout) rootView, bean, bottom, button, center,
          container1, container2, go, icon, img1, img2, img3, round, tip);
    }
    // Builds the error message from the decrypt result followed by the resource name of the id
    // that failed, then throws NullPointerException instead of returning a partially filled
    // binding.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(resourceName));
  }
}

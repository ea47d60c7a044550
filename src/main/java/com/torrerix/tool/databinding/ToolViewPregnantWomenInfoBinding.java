/*
 * Connects the views of the tool_view_pregnant_women_info layout to typed fields. The inflate
 * overloads load the layout, optionally attach it to a parent, and pass the root to bind. bind
 * resolves eleven children by id in the fixed order age, container, edit, hospital, name,
 * permission, photo, text1, text2, text5, title. Only when all eleven are found does it build the
 * holder. Each field keeps the view found under the id of the same stem, such as nameView from
 * R.id.name and text5View from R.id.text5.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewPregnantWomenInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView ageView;

  /**
   * Unlike the other children this one is a RoundConstraintLayout, so a layout that uses a
   * different view type under R.id.container fails when the lookup result is assigned.
   */
  @NonNull
  public final RoundConstraintLayout containerLayout;

  @NonNull
  public final RoundTextView editView;

  @NonNull
  public final RoundTextView hospitalView;

  @NonNull
  public final RoundTextView nameView;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final RoundImageView photoView;

  @NonNull
  public final TextView text1View;

  @NonNull
  public final TextView text2View;

  @NonNull
  public final TextView text5View;

  @NonNull
  public final TextView titleView;

  /**
   * The parameters follow the order of bind's lookups, and each one is stored as it is in the
   * field of the same stem, so a new child needs a matching parameter, field and lookup.
   */
  private ToolViewPregnantWomenInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView age, @NonNull RoundConstraintLayout container,
      @NonNull RoundTextView edit, @NonNull RoundTextView hospital, @NonNull RoundTextView name,
      @NonNull TextView permission, @NonNull RoundImageView photo, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text5, @NonNull TextView title) {
    this.rootView = rootView;
    this.ageView = age;
    this.containerLayout = container;
    this.editView = edit;
    this.hospitalView = hospital;
    this.nameView = name;
    this.permissionView = permission;
    this.photoView = photo;
    this.text1View = text1;
    this.text2View = text2;
    this.text5View = text5;
    this.titleView = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewPregnantWomenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the inflated root, not the parent, is the view that
   * is bound; the parent only lends layout params, and with attachToParent true it must be
   * non-null for addView.
   */
  @NonNull
  public static ToolViewPregnantWomenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_pregnant_women_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewPregnantWomenInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run top to bottom and the first null breaks out with id still set to that child; for
    // example, a layout without R.id.photo passes the six earlier checks and then fails on photo,
    // and the children after it are never looked up.
    missingId: {
      id = R.id.age;
      RoundTextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hospital;
      RoundTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = rootView.findViewById(id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ToolViewPregnantWomenInfoBinding((ConstraintLayout) rootView, age, container, edit,
          hospital, name, permission, photo, text1, text2, text5, title);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

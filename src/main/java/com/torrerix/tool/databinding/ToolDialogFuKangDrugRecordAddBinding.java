/*
 * Connects the views of the tool_dialog_fu_kang_drug_record_add layout to typed fields: an image,
 * an icon label, three edit fields, a photo container and a confirm button. Callers either use
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree that is
 * already inflated. bind looks up each child by id in a fixed order and creates the binding only
 * when all seven are found. The root must be a ConstraintLayout, and getRoot returns that same
 * view so a dialog can use it as its content.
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
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogFuKangDrugRecordAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundEditText extraEdit;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundEditText muchEdit;

  @NonNull
  public final RoundEditText nameEdit;

  @NonNull
  public final RoundConstraintLayout photoLayout;

  @NonNull
  public final RoundTextView yesButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ToolDialogFuKangDrugRecordAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditText extraEdit, @NonNull TextView iconText, @NonNull RoundImageView image,
      @NonNull RoundEditText muchEdit, @NonNull RoundEditText nameEdit,
      @NonNull RoundConstraintLayout photoLayout, @NonNull RoundTextView yesButton) {
    this.rootView = rootView;
    this.extraEdit = extraEdit;
    this.iconText = iconText;
    this.image = image;
    this.muchEdit = muchEdit;
    this.nameEdit = nameEdit;
    this.photoLayout = photoLayout;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangDrugRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangDrugRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params
    // here, and attaching happens separately below, so the root passed to bind is always the
    // inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_drug_record_add, parent, false);
    // parent is dereferenced when this flag is true, so callers that pass true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangDrugRecordAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. Breaking out of this labelled block
    // therefore leaves id naming the first view that was not found, and any later ids are never
    // looked up.
    missingId: {
      id = R.id.extra;
      RoundEditText extraEdit = rootView.findViewById(id);
      if (extraEdit == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView iconText = rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.much;
      RoundEditText muchEdit = rootView.findViewById(id);
      if (muchEdit == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundConstraintLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ToolDialogFuKangDrugRecordAddBinding((ConstraintLayout) rootView, extraEdit,
          iconText, image, muchEdit, nameEdit, photoLayout, yesButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

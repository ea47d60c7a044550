/*
 * Wraps the tool_item_fu_kang_drug_record layout so callers reach its image and name views as
 * fields instead of by repeated lookups. Both inflate overloads end in bind, and bind is the only
 * place that looks the views up and the only caller of the private constructor.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemFuKangDrugRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView name;

  private ToolItemFuKangDrugRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFuKangDrugRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFuKangDrugRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to set the root's layout parameters; attaching happens in the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_fu_kang_drug_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFuKangDrugRecordBinding bind(@NonNull View rootView) {
    // id keeps the last identifier tried, so after a break it names the absent view, e.g.
    // R.id.name when img is found but name is not.
    int id;
    missingId: {
      id = R.id.img;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ToolItemFuKangDrugRecordBinding((ConstraintLayout) rootView, image, name);
    }
    // getResourceName turns that id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        CipherUtil2.decrypt("").concat(missingId));
  }
}

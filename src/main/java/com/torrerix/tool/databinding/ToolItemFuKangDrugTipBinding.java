/*
 * Binds the tool_item_fu_kang_drug_tip layout's date, del, text and time views to final fields;
 * del is a RoundTextView and the other three are plain TextViews. Callers inflate through either
 * overload or hand an existing root to bind. Every path ends in bind, which checks the four views
 * in a fixed order and throws on the first absent one.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemFuKangDrugTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private ToolItemFuKangDrugTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull RoundTextView del, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.del = del;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFuKangDrugTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFuKangDrugTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied by hand below, so the parent still
    // supplies layout parameters when the root stays detached, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tool_item_fu_kang_drug_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFuKangDrugTipBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return, leaving id on the
    // identifier that failed, e.g. R.id.text when date and del were found.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ToolItemFuKangDrugTipBinding((ConstraintLayout) rootView, date, del, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        CipherUtil2.decrypt("").concat(missingId));
  }
}

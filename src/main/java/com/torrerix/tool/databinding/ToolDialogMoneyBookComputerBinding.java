/*
 * Binds the tool_dialog_money_book_computer layout. Its root is a RoundConstraintLayout rather
 * than a plain ConstraintLayout, so getRoot and the constructor use that type. inflate builds the
 * tree and passes it to bind, which finds the RoundEditText, RecyclerView and TextView by id
 * before constructing the binding.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogMoneyBookComputerBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundEditText extra;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView show;

  private ToolDialogMoneyBookComputerBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundEditText extra, @NonNull RecyclerView recycler, @NonNull TextView show) {
    this.rootView = rootView;
    this.extra = extra;
    this.recycler = recycler;
    this.show = show;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogMoneyBookComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogMoneyBookComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.tool_dialog_money_book_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogMoneyBookComputerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check jumps past the return, leaving id on the missing view so the message names
    // it.
    missingId: {
      id = R.id.extra;
      RoundEditText extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.show;
      TextView show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a
      // RoundConstraintLayout.
      return new ToolDialogMoneyBookComputerBinding((RoundConstraintLayout) rootView, extra,
          recycler, show);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

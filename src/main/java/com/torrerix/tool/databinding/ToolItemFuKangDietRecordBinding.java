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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * The type Tool item fu kang diet record binding.
 */
public final class ToolItemFuKangDietRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The Container.
   */
  @NonNull
  public final RoundConstraintLayout container;

  /**
   * The Diet.
   */
  @NonNull
  public final RoundImageView diet;

  /**
   * The Emp.
   */
  @NonNull
  public final ImageView emp;

  /**
   * The Text.
   */
  @NonNull
  public final TextView text;

  /**
   * The View.
   */
  @NonNull
  public final View view;

  private ToolItemFuKangDietRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull RoundImageView diet, @NonNull ImageView emp,
      @NonNull TextView text, @NonNull View view) {
    this.root = rootView;
    this.container = container;
    this.diet = diet;
    this.emp = emp;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate tool item fu kang diet record binding.
   *
   * @param inflater the inflater
   * @return the tool item fu kang diet record binding
   */
  @NonNull
  public static ToolItemFuKangDietRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool item fu kang diet record binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tool item fu kang diet record binding
   */
  @NonNull
  public static ToolItemFuKangDietRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_fu_kang_diet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool item fu kang diet record binding.
   *
   * @param rootView the root view
   * @return the tool item fu kang diet record binding
   */
  @NonNull
  public static ToolItemFuKangDietRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.diet;
      RoundImageView diet = rootView.findViewById(id);
      if (diet == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ToolItemFuKangDietRecordBinding((ConstraintLayout) rootView, container, diet, emp,
          text, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Gives an activity typed references to each id-bearing view in the account-book edit layout: the
 * name and remark inputs, the date and type rows, and the save, send, receiver and delete buttons.
 * Both inflate overloads build the view tree and pass it to bind. A caller may also pass an
 * already-inflated tree to bind directly. bind looks up each view and calls the private
 * constructor only after every lookup succeeds. If any required view is absent, bind throws
 * instead of returning a partly filled object, so each public field of an existing instance is
 * non-null.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * Final, and created only through bind, so its references stay fixed to one inflated view tree for
 * the life of the instance.
 */
public final class ToolActivityAccountBooksEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout addBookContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundConstraintLayout dateContainer;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RoundConstraintLayout nameContainer;

  @NonNull
  public final RoundConstraintLayout remarkContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTip;

  @NonNull
  public final RoundTextView tvDelete;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final RoundTextView tvReceiver;

  @NonNull
  public final TextView tvRemarkTip;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final RoundTextView tvSend;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTip;

  @NonNull
  public final RoundConstraintLayout typeContainer;

  /**
   * Bound from the id typellContainer, whose name differs from this field's name. Renaming that id
   * in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final RoundLinearLayout typeLinearContainer;

  /**
   * Private so that only bind can create an instance, after it has checked every lookup. The
   * constructor only stores the references it is given.
   */
  private ToolActivityAccountBooksEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout addBookContainer, @NonNull ImageView back,
      @NonNull RoundConstraintLayout dateContainer, @NonNull EditText edName,
      @NonNull EditText edRemark, @NonNull ImageView ivDate, @NonNull ImageView ivName,
      @NonNull ImageView ivRemark, @NonNull ImageView ivType,
      @NonNull RoundConstraintLayout nameContainer,
      @NonNull RoundConstraintLayout remarkContainer, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvDateTip, @NonNull RoundTextView tvDelete,
      @NonNull TextView tvNameTip, @NonNull RoundTextView tvReceiver,
      @NonNull TextView tvRemarkTip, @NonNull RoundTextView tvSave, @NonNull RoundTextView tvSend,
      @NonNull TextView tvType, @NonNull TextView tvTypeTip,
      @NonNull RoundConstraintLayout typeContainer,
      @NonNull RoundLinearLayout typeLinearContainer) {
    this.rootView = rootView;
    this.addBookContainer = addBookContainer;
    this.back = back;
    this.dateContainer = dateContainer;
    this.edName = edName;
    this.edRemark = edRemark;
    this.ivDate = ivDate;
    this.ivName = ivName;
    this.ivRemark = ivRemark;
    this.ivType = ivType;
    this.nameContainer = nameContainer;
    this.remarkContainer = remarkContainer;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDateTip = tvDateTip;
    this.tvDelete = tvDelete;
    this.tvNameTip = tvNameTip;
    this.tvReceiver = tvReceiver;
    this.tvRemarkTip = tvRemarkTip;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
    this.tvType = tvType;
    this.tvTypeTip = tvTypeTip;
    this.typeContainer = typeContainer;
    this.typeLinearContainer = typeLinearContainer;
  }

  /**
   * Returns the same object that was passed to bind, which is the view a screen installs as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container. Attaching it is left to the caller.
   */
  @NonNull
  public static ToolActivityAccountBooksEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand. This keeps the
   * returned root as the layout's own top view rather than the parent. When attachToParent is
   * true, parent must be non-null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static ToolActivityAccountBooksEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_activity_account_books_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first one missing. For example, if tvDate is
   * absent, id still holds R.id.tvDate at the break, so the exception names that id, and the views
   * listed after it are never searched.
   */
  @NonNull
  public static ToolActivityAccountBooksEditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every break jumps past the return inside this block, so the code after the block runs only
    // when a lookup failed.
    missingId: {
      id = R.id.addBookContainer;
      RoundConstraintLayout addBookContainer = rootView.findViewById(id);
      if (addBookContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      RoundConstraintLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edRemark;
      EditText edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivRemark;
      ImageView ivRemark = rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      RoundConstraintLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.remarkContainer;
      RoundConstraintLayout remarkContainer = rootView.findViewById(id);
      if (remarkContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTip;
      TextView tvDateTip = rootView.findViewById(id);
      if (tvDateTip == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RoundTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      RoundTextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvRemarkTip;
      TextView tvRemarkTip = rootView.findViewById(id);
      if (tvRemarkTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      RoundTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSend;
      RoundTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeTip;
      TextView tvTypeTip = rootView.findViewById(id);
      if (tvTypeTip == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      RoundConstraintLayout typeContainer = rootView.findViewById(id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typellContainer;
      RoundLinearLayout typeLinearContainer = rootView.findViewById(id);
      if (typeLinearContainer == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ToolActivityAccountBooksEditBinding((ConstraintLayout) rootView, addBookContainer,
          back, dateContainer, edName, edRemark, ivDate, ivName, ivRemark, ivType, nameContainer,
          remarkContainer, toolbar, tvDate, tvDateTip, tvDelete, tvNameTip, tvReceiver,
          tvRemarkTip, tvSave, tvSend, tvType, tvTypeTip, typeContainer, typeLinearContainer);
    }
    // getResourceName turns the numeric id into its package-qualified resource name. That name is
    // appended to the message so the exception identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

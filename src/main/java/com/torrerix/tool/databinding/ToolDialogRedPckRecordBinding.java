/*
 * Binds the twelve child views of the tool_dialog_red_pck_record layout under a LinearLayout root:
 * payment images, rounded selector and button views, date and title text, an EditText for the
 * amount, and a top background view. inflate creates the tree and passes the root to bind. bind
 * looks up every id in field order and constructs the binding only when all twelve are present.
 * Otherwise it throws with the resource name of the first one missing.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogRedPckRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliPay;

  @NonNull
  public final RoundTextView aliSelect;

  @NonNull
  public final RoundTextView dialogCancel;

  @NonNull
  public final RoundTextView dialogCertain;

  @NonNull
  public final TextView dialogDate;

  @NonNull
  public final EditText dialogMoney;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView otherPay;

  @NonNull
  public final RoundTextView otherSelect;

  @NonNull
  public final TextView topBg;

  @NonNull
  public final ImageView weixinPay;

  @NonNull
  public final RoundTextView weixinSelect;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private ToolDialogRedPckRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView aliPay,
      @NonNull RoundTextView aliSelect, @NonNull RoundTextView dialogCancel,
      @NonNull RoundTextView dialogCertain, @NonNull TextView dialogDate,
      @NonNull EditText dialogMoney, @NonNull TextView dialogTitle, @NonNull ImageView otherPay,
      @NonNull RoundTextView otherSelect, @NonNull TextView topBg, @NonNull ImageView weixinPay,
      @NonNull RoundTextView weixinSelect) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliSelect = aliSelect;
    this.dialogCancel = dialogCancel;
    this.dialogCertain = dialogCertain;
    this.dialogDate = dialogDate;
    this.dialogMoney = dialogMoney;
    this.dialogTitle = dialogTitle;
    this.otherPay = otherPay;
    this.otherSelect = otherSelect;
    this.topBg = topBg;
    this.weixinPay = weixinPay;
    this.weixinSelect = weixinSelect;
  }

  /**
   * Unlike the other bindings here, this root is a LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogRedPckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedPckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, if any, only provides layout params at this
    // point.
    View root = inflater.inflate(R.layout.tool_dialog_red_pck_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws before any lookup
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedPckRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id set to the failing lookup. Falling off the end without
    // a break is impossible, because the block ends in a return.
    missingId: {
      id = R.id.ali_pay;
      ImageView aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_select;
      RoundTextView aliSelect = rootView.findViewById(id);
      if (aliSelect == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      RoundTextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_certain;
      RoundTextView dialogCertain = rootView.findViewById(id);
      if (dialogCertain == null) {
        break missingId;
      }

      id = R.id.dialog_date;
      TextView dialogDate = rootView.findViewById(id);
      if (dialogDate == null) {
        break missingId;
      }

      id = R.id.dialog_money;
      // The assignment casts to EditText, so a plain TextView with this id throws
      // ClassCastException rather than being reported as missing.
      EditText dialogMoney = rootView.findViewById(id);
      if (dialogMoney == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.other_pay;
      ImageView otherPay = rootView.findViewById(id);
      if (otherPay == null) {
        break missingId;
      }

      id = R.id.other_select;
      RoundTextView otherSelect = rootView.findViewById(id);
      if (otherSelect == null) {
        break missingId;
      }

      id = R.id.top_bg;
      // topBg is bound as a TextView; any TextView subclass with this id also passes the
      // assignment cast.
      TextView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.weixin_pay;
      ImageView weixinPay = rootView.findViewById(id);
      if (weixinPay == null) {
        break missingId;
      }

      id = R.id.weixin_select;
      RoundTextView weixinSelect = rootView.findViewById(id);
      if (weixinSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout; with any other root type this cast throws even when all
      // twelve children are found.
      return new ToolDialogRedPckRecordBinding((LinearLayout) rootView, aliPay, aliSelect,
          dialogCancel, dialogCertain, dialogDate, dialogMoney, dialogTitle, otherPay, otherSelect,
          topBg, weixinPay, weixinSelect);
    }
    // Example: if weixin_pay is the only absent view, the first ten lookups succeed and id holds
    // R.id.weixin_pay. Its package:id/weixin_pay name is then used for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}

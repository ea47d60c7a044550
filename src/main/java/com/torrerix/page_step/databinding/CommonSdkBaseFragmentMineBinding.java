/*
 * Binds the twelve child views of the common_sdk_base_fragment_mine layout to typed public fields.
 * inflate builds the tree from the layout resource and delegates to bind, which resolves each
 * child by id in a fixed order, casts it and passes them all to the private constructor. A tree
 * inflated by other code can be passed straight to bind. The binding keeps no other state than
 * these final references.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.MineItemView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.component.view.RoundedImageView;
import com.torrerix.page_step.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import unnamed.CipherUtil2;

public final class CommonSdkBaseFragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is set once by the constructor with a view bind has already
   * checked for null.
   */
  @NonNull
  public final RoundTextView btnRecord;

  @NonNull
  public final MineItemView itemAgreement;

  @NonNull
  public final MineItemView itemFeedback;

  @NonNull
  public final MineItemView itemPrivacy;

  @NonNull
  public final QMUIConstraintLayout itemRecord;

  @NonNull
  public final MineItemView itemSetting;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView payoutsBt;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView wxIv;

  private CommonSdkBaseFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnRecord, @NonNull MineItemView itemAgreement,
      @NonNull MineItemView itemFeedback, @NonNull MineItemView itemPrivacy,
      @NonNull QMUIConstraintLayout itemRecord, @NonNull MineItemView itemSetting,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView payoutsBt,
      @NonNull TextView totalMoney, @NonNull TextView tvRecord, @NonNull TextView tvTitle,
      @NonNull ImageView wxIv) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.itemAgreement = itemAgreement;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemRecord = itemRecord;
    this.itemSetting = itemSetting;
    this.ivAvatar = ivAvatar;
    this.payoutsBt = payoutsBt;
    this.totalMoney = totalMoney;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.wxIv = wxIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkBaseFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkBaseFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a non-null parent only supplies layout
    // params here, and attaching happens below.
    View root = inflater.inflate(R.layout.common_sdk_base_fragment_mine, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return CommonSdkBaseFragmentMineBinding.bind(root);
  }

  @NonNull
  public static CommonSdkBaseFragmentMineBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found, and the throw below reports only that one.
    missingId: {
      id = R.id.btn_record;
      // If an id appears more than once under rootView, the view findViewById returns first is the
      // one bound.
      RoundTextView btnRecord = (RoundTextView) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.item_agreement;
      MineItemView itemAgreement = (MineItemView) rootView.findViewById(id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      MineItemView itemFeedback = (MineItemView) rootView.findViewById(id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      MineItemView itemPrivacy = (MineItemView) rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      // item_record is cast to QMUIConstraintLayout, so a layout that declares another view type
      // under this id makes bind throw ClassCastException.
      id = R.id.item_record;
      QMUIConstraintLayout itemRecord = (QMUIConstraintLayout) rootView.findViewById(id);
      if (itemRecord == null) {
        break missingId;
      }

      id = R.id.item_setting;
      MineItemView itemSetting = (MineItemView) rootView.findViewById(id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.payouts_bt;
      ImageView payoutsBt = (ImageView) rootView.findViewById(id);
      if (payoutsBt == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = (TextView) rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // wx_iv is checked last, so if it and btn_record are both missing, only btn_record is
      // reported.
      id = R.id.wx_iv;
      ImageView wxIv = (ImageView) rootView.findViewById(id);
      if (wxIv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new CommonSdkBaseFragmentMineBinding((ConstraintLayout) rootView, btnRecord,
          itemAgreement, itemFeedback, itemPrivacy, itemRecord, itemSetting, ivAvatar, payoutsBt,
          totalMoney, tvRecord, tvTitle, wxIv);
    }
    // Example: if the first eleven lookups succeed and wx_iv is absent, id equals R.id.wx_iv and
    // its full resource name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its message is CipherUtil2.decrypt's output
    // joined with the resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

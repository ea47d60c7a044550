/*
 * Binds the views of the common_sdk_base_dialog_scroll_turn layout so callers reach its ten child
 * views through typed fields. Either inflate overload builds the view tree and passes it to bind,
 * which finds every child by id, casts it to its declared type and hands them all to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. An instance holds
 * only final references, so it always points at the views found when it was bound.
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

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;
import com.robinhood.ticker.TickerView;

import unnamed.CipherUtil2;

public final class CommonSdkBaseDialogScrollTurnBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the child bind found under the matching R.id, and none is null
   * because bind throws before constructing with a missing view.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView fingerUrl;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final ImageView redPackUrl;

  @NonNull
  public final RoundTextView reward;

  @NonNull
  public final TextView title;

  @NonNull
  public final TickerView turnTv;

  @NonNull
  public final TextView unit;

  private CommonSdkBaseDialogScrollTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView fingerUrl, @NonNull ConstraintLayout layout,
      @NonNull TextView loadingTv, @NonNull HorizontalProgressView progress,
      @NonNull ImageView redPackUrl, @NonNull RoundTextView reward, @NonNull TextView title,
      @NonNull TickerView turnTv, @NonNull TextView unit) {
    this.rootView = rootView;
    this.close = close;
    this.fingerUrl = fingerUrl;
    this.layout = layout;
    this.loadingTv = loadingTv;
    this.progress = progress;
    this.redPackUrl = redPackUrl;
    this.reward = reward;
    this.title = title;
    this.turnTv = turnTv;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkBaseDialogScrollTurnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkBaseDialogScrollTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps inflation separate from attaching,
    // while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.common_sdk_base_dialog_scroll_turn, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return CommonSdkBaseDialogScrollTurnBinding.bind(root);
  }

  @NonNull
  public static CommonSdkBaseDialogScrollTurnBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the code after it runs
    // only for a missing view, and id still holds that view's id.
    missingId: {
      id = R.id.close;
      // findViewById also checks the root itself; the cast throws ClassCastException if the view
      // under this id has another type.
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fingerUrl;
      ImageView fingerUrl = (ImageView) rootView.findViewById(id);
      if (fingerUrl == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = (TextView) rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progress = (HorizontalProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.redPackUrl;
      ImageView redPackUrl = (ImageView) rootView.findViewById(id);
      if (redPackUrl == null) {
        break missingId;
      }

      id = R.id.reward;
      RoundTextView reward = (RoundTextView) rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turn_tv;
      TickerView turnTv = (TickerView) rootView.findViewById(id);
      if (turnTv == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new CommonSdkBaseDialogScrollTurnBinding((ConstraintLayout) rootView, close, fingerUrl,
          layout, loadingTv, progress, redPackUrl, reward, title, turnTv, unit);
    }
    // Example: if close and fingerUrl are found but layout is not, id is R.id.layout here, so the
    // name looked up is layout's, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is CipherUtil2.decrypt's result
    // followed by that resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

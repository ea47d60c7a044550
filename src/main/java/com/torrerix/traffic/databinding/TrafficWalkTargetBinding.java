/*
 * Binds the views of the traffic_walk_target layout to typed final fields. Both inflate overloads
 * inflate the layout and hand the result to bind, which can also be called on a view inflated
 * elsewhere. bind uses the root itself as the background view, then finds each child by id in a
 * fixed order. It throws with the resource name of the first absent child, so every field of a
 * built binding is non-null. The root must be a RoundConstraintLayout, because bind casts it for
 * both background and getRoot.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

/**
 * The private constructor means bind is the only way to create an instance, and each field is set
 * exactly once.
 */
public final class TrafficWalkTargetBinding implements ViewBinding {
  /**
   * This is the same object as background, because bind casts the one root view for both.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * This is the root view, not a child, so no id lookup guards it.
   */
  @NonNull
  public final RoundConstraintLayout background;

  @NonNull
  public final RoundConstraintLayout gl;

  @NonNull
  public final TextView hotadd;

  @NonNull
  public final TextView hotcut;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Switch itemTimeSwitch;

  @NonNull
  public final RoundConstraintLayout lt;

  @NonNull
  public final TextView mileadd;

  @NonNull
  public final TextView milecut;

  @NonNull
  public final TextView mumu;

  @NonNull
  public final RoundConstraintLayout qk;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView511;

  @NonNull
  public final TextView textView521;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView tiadd;

  @NonNull
  public final TextView ticut;

  @NonNull
  public final TextView timeadd;

  @NonNull
  public final TextView timecut;

  /**
   * The constructor only assigns fields and does no checks. bind must verify every view first, or
   * a null could reach a field marked NonNull.
   */
  private TrafficWalkTargetBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout background, @NonNull RoundConstraintLayout gl,
      @NonNull TextView hotadd, @NonNull TextView hotcut, @NonNull ImageView image,
      @NonNull Switch itemTimeSwitch, @NonNull RoundConstraintLayout lt, @NonNull TextView mileadd,
      @NonNull TextView milecut, @NonNull TextView mumu, @NonNull RoundConstraintLayout qk,
      @NonNull TextView save, @NonNull TextView textView51, @NonNull TextView textView511,
      @NonNull TextView textView521, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull TextView textView57, @NonNull TextView textView59,
      @NonNull TextView tiadd, @NonNull TextView ticut, @NonNull TextView timeadd,
      @NonNull TextView timecut) {
    this.rootView = rootView;
    this.background = background;
    this.gl = gl;
    this.hotadd = hotadd;
    this.hotcut = hotcut;
    this.image = image;
    this.itemTimeSwitch = itemTimeSwitch;
    this.lt = lt;
    this.mileadd = mileadd;
    this.milecut = milecut;
    this.mumu = mumu;
    this.qk = qk;
    this.save = save;
    this.textView51 = textView51;
    this.textView511 = textView511;
    this.textView521 = textView521;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView59 = textView59;
    this.tiadd = tiadd;
    this.ticut = ticut;
    this.timeadd = timeadd;
    this.timecut = timecut;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficWalkTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficWalkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This keeps the return value as the inflated root rather
    // than the parent, while the parent still provides layout params.
    View root = inflater.inflate(R.layout.traffic_walk_target, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated view goes through the same lookup and missing-view check as a view passed to
    // bind directly.
    return bind(root);
  }

  @NonNull
  public static TrafficWalkTargetBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the id that failed. Only
    // when every lookup succeeds does control reach the return inside the block.
    missingId: {
      // The root is cast rather than looked up, so it has no missing-id check. A root of another
      // type fails here with a ClassCastException before any child is checked.
      RoundConstraintLayout background = (RoundConstraintLayout) rootView;

      id = R.id.gl;
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // tree satisfies the check.
      RoundConstraintLayout gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.hotadd;
      TextView hotadd = rootView.findViewById(id);
      if (hotadd == null) {
        break missingId;
      }

      id = R.id.hotcut;
      TextView hotcut = rootView.findViewById(id);
      if (hotcut == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The layout id is item_time_switch while the field is itemTimeSwitch. Renaming the id in
      // the layout means updating this lookup as well.
      id = R.id.item_time_switch;
      Switch itemTimeSwitch = rootView.findViewById(id);
      if (itemTimeSwitch == null) {
        break missingId;
      }

      id = R.id.lt;
      RoundConstraintLayout lt = rootView.findViewById(id);
      if (lt == null) {
        break missingId;
      }

      id = R.id.mileadd;
      TextView mileadd = rootView.findViewById(id);
      if (mileadd == null) {
        break missingId;
      }

      id = R.id.milecut;
      TextView milecut = rootView.findViewById(id);
      if (milecut == null) {
        break missingId;
      }

      id = R.id.mumu;
      TextView mumu = rootView.findViewById(id);
      if (mumu == null) {
        break missingId;
      }

      id = R.id.qk;
      RoundConstraintLayout qk = rootView.findViewById(id);
      if (qk == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // textView51, textView511 and textView521 are separate ids, each checked on its own. If
      // several are missing, only the first in this order is reported.
      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView511;
      TextView textView511 = rootView.findViewById(id);
      if (textView511 == null) {
        break missingId;
      }

      id = R.id.textView521;
      TextView textView521 = rootView.findViewById(id);
      if (textView521 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.tiadd;
      TextView tiadd = rootView.findViewById(id);
      if (tiadd == null) {
        break missingId;
      }

      id = R.id.ticut;
      TextView ticut = rootView.findViewById(id);
      if (ticut == null) {
        break missingId;
      }

      id = R.id.timeadd;
      TextView timeadd = rootView.findViewById(id);
      if (timeadd == null) {
        break missingId;
      }

      id = R.id.timecut;
      TextView timecut = rootView.findViewById(id);
      if (timecut == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout a second time, so rootView and background end up
      // as the same object.
      return new TrafficWalkTargetBinding((RoundConstraintLayout) rootView, background, gl, hotadd,
          hotcut, image, itemTimeSwitch, lt, mileadd, milecut, mumu, qk, save, textView51,
          textView511, textView521, textView54, textView55, textView56, textView57, textView59,
          tiadd, ticut, timeadd, timecut);
    }
    // This line is reached only through a break. getResourceName gives the package:type/entry form
    // of the failed id, so a missing timecut is reported by its entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypted prefix followed by the resource name. A NullPointerException is
    // thrown before any binding exists, so a partial binding never escapes.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

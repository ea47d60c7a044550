/*
 * Binds one sign-in day cell layout, exposing its day label, red-packet image and background
 * image. The sign-in fragment binding calls bind on each of its seven included cells, and inflate
 * builds a standalone cell the same way. Lookups run in the order day, red_pack_iv, sign_bg, and
 * the first missing one is reported by resource name.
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

import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkFunIncludeSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView redPackIv;

  @NonNull
  public final ImageView signBg;

  private CommonSdkFunIncludeSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView day, @NonNull ImageView redPackIv, @NonNull ImageView signBg) {
    this.root = rootView;
    this.day = day;
    this.redPackIv = redPackIv;
    this.signBg = signBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_fun_include_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      // Searching from this cell's root keeps each match inside this cell, so the seven cells of
      // the sign-in fragment each get their own views even though they share ids.
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.red_pack_iv;
      ImageView redPackIv = rootView.findViewById(id);
      if (redPackIv == null) {
        break missingId;
      }

      id = R.id.sign_bg;
      ImageView signBg = rootView.findViewById(id);
      if (signBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws.
      return new CommonSdkFunIncludeSignInBinding((ConstraintLayout) rootView, day, redPackIv,
          signBg);
    }
    // Reached only after a break; the message ends with the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

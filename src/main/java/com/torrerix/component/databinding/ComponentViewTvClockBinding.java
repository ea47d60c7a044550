/*
 * Binds the component_view_tv_clock layout, a FrameLayout root with con1, typed only as View, and
 * con2, a TextView. inflate inflates the layout, attaches it when asked, and delegates to bind.
 * bind looks up con1 and then con2 and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException built from CipherUtil2.decode's result and the missing view's
 * resource name.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.CipherUtil2;

public final class ComponentViewTvClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View con1;

  @NonNull
  public final TextView con2;

  private ComponentViewTvClockBinding(@NonNull FrameLayout rootView, @NonNull View con1, @NonNull TextView con2) {
    this.rootView = rootView;
    this.con1 = con1;
    this.con2 = con2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewTvClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewTvClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_view_tv_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewTvClockBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a null con1 is reported as con1 and con2 is not
    // searched.
    int id;
    missingId: {
      id = R.id.con1;
      View con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      TextView con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      // con1 is kept as a plain View, so callers get only View methods unless they cast it.
      return new ComponentViewTvClockBinding((FrameLayout) rootView, con1, con2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}

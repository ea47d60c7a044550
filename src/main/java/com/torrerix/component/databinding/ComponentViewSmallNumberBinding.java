/*
 * Binds the component_view_small_number layout, a FrameLayout with two TextViews, circle1 and
 * circle2. inflate inflates the root and attaches it if asked, then bind looks up circle1 and then
 * circle2. The binding is built only when both are present. A missing view ends in a
 * NullPointerException whose message is CipherUtil2.decode's result followed by the missing view's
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

public final class ComponentViewSmallNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView circle1;

  @NonNull
  public final TextView circle2;

  private ComponentViewSmallNumberBinding(@NonNull FrameLayout rootView, @NonNull TextView circle1, @NonNull TextView circle2) {
    this.rootView = rootView;
    this.circle1 = circle1;
    this.circle2 = circle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewSmallNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewSmallNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so bind gets this layout's root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_view_small_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewSmallNumberBinding bind(@NonNull View rootView) {
    // After a break, id still names the failed lookup: if circle1 is missing, the message reports
    // circle1 and circle2 is never searched.
    int id;
    missingId: {
      id = R.id.circle1;
      TextView circle1 = rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      TextView circle2 = rootView.findViewById(id);
      if (circle2 == null) {
        break missingId;
      }

      return new ComponentViewSmallNumberBinding((FrameLayout) rootView, circle1, circle2);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}

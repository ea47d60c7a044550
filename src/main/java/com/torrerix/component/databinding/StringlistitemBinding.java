/*
 * Binds the stringlistitem layout, keeping its root as a plain View along with its text_view
 * TextView. inflate inflates the layout and attaches it on request, and bind wraps the root. The
 * constructor does one unchecked lookup, which leaves textView null if the id is absent.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class StringlistitemBinding implements ViewBinding {
  private final View rootView;
  public final TextView textView;

  private StringlistitemBinding(View rootView) {
    this.rootView = rootView;
    this.textView = (TextView) rootView.findViewById(R.id.text_view);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StringlistitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.stringlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StringlistitemBinding bind(View rootView) {
    return new StringlistitemBinding(rootView);
  }
}

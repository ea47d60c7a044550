/*
 * Creates a typed holder for its layout's LinearLayout root and its TextView under R.id.tv_text.
 * Each inflate call inflates the layout and then goes through bind. bind is the only place an
 * instance is built, since the constructor is private.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.game.commongamenew.R;

import unnamed.CipherUtil2;

public final class JxhbfvivoComJkeoJxhbfCodeHeegua0ActivityInpdie4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JxhbfvivoComJkeoJxhbfCodeHeegua0ActivityInpdie4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JxhbfvivoComJkeoJxhbfCodeHeegua0ActivityInpdie4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JxhbfvivoComJkeoJxhbfCodeHeegua0ActivityInpdie4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater even though attaching is off, so layout
    // parameters are generated from it before the optional manual addView.
    View root = inflater.inflate(R.layout.jxhbfvivo_com_ralravio_jxhbf_code_heegua0_activity_inpdie4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JxhbfvivoComJkeoJxhbfCodeHeegua0ActivityInpdie4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; a root of any other view type fails
      // here with a ClassCastException.
      return new JxhbfvivoComJkeoJxhbfCodeHeegua0ActivityInpdie4Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

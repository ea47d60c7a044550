/*
 * Turns the tool_view_weather_warn layout into a holder of its root and two TextViews. inflate
 * creates the view tree, adds it to a parent only on request, and then calls bind. bind finds the
 * content text first and the title second. It throws a NullPointerException naming whichever id is
 * missing first. The root is a RoundLinearLayout, and getRoot returns that narrower type.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWeatherWarnBinding implements ViewBinding {
  /**
   * A layout whose root is not a RoundLinearLayout fails at the cast in bind.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Bound from R.id.tv_content.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Bound from R.id.tv_title.
   */
  @NonNull
  public final TextView titleText;

  private ToolViewWeatherWarnBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewWeatherWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWeatherWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tool_view_weather_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWeatherWarnBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Trace: if tv_content is absent, the block breaks with id set to R.id.tv_content, and
    // tv_title is never searched, even if it exists.
    missingId: {
      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundLinearLayout.
      return new ToolViewWeatherWarnBinding((RoundLinearLayout) rootView, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of the tool_view_simple_weather layout, whose root is
 * a RoundConstraintLayout. Both inflate overloads build the layout and pass its root to bind. bind
 * finds the views under ids prefixed iv_ and tv_, in a fixed order, and stores them in fields
 * without those prefixes. If any id is missing, the first one ends the lookup with a
 * NullPointerException naming its resource.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewSimpleWeatherBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout because bind casts to it, so a plain ConstraintLayout or any
   * other root in the layout fails with ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundTextView bg;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView degree;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView wet;

  @NonNull
  public final TextView wetLevel;

  @NonNull
  public final TextView wind;

  @NonNull
  public final TextView windLevel;

  /**
   * Parameter names follow the layout ids, for example tvWetLevel for tv_wet_level, while the
   * fields drop the prefixes. The two are matched only by position, so reordering parameters
   * without reordering bind's arguments would put views into the wrong fields.
   */
  private ToolViewSimpleWeatherBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RoundTextView tvBg, @NonNull TextView tvCity,
      @NonNull TextView tvDate, @NonNull TextView tvDegree, @NonNull TextView tvWeather,
      @NonNull TextView tvWet, @NonNull TextView tvWetLevel, @NonNull TextView tvWind,
      @NonNull TextView tvWindLevel) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.bg = tvBg;
    this.city = tvCity;
    this.date = tvDate;
    this.degree = tvDegree;
    this.weather = tvWeather;
    this.wet = tvWet;
    this.wetLevel = tvWetLevel;
    this.wind = tvWind;
    this.windLevel = tvWindLevel;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewSimpleWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewSimpleWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the inflated
    // root. The parent only supplies layout params, and attaching goes through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_simple_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewSimpleWeatherBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, from iv_icon to tv_wind_level. The first null breaks out of the
      // block, and later ids are not searched. If tv_date is missing, for example, the message
      // names tv_date even when tv_wind is also absent.
      id = R.id.iv_icon;
      // A view under this id that is not an ImageView raises ClassCastException rather than taking
      // the missing-id path.
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RoundTextView tvBg = (RoundTextView) rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = (TextView) rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wet;
      TextView tvWet = (TextView) rootView.findViewById(id);
      if (tvWet == null) {
        break missingId;
      }

      id = R.id.tv_wet_level;
      TextView tvWetLevel = (TextView) rootView.findViewById(id);
      if (tvWetLevel == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = (TextView) rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = (TextView) rootView.findViewById(id);
      if (tvWindLevel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; arguments follow the constructor's parameter
      // order.
      return new ToolViewSimpleWeatherBinding((RoundConstraintLayout) rootView, ivIcon, tvBg,
          tvCity, tvDate, tvDegree, tvWeather, tvWet, tvWetLevel, tvWind, tvWindLevel);
    }
    // getResourceName converts the numeric id into its resource name, which is appended to
    // CipherUtil2.decrypt's result as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

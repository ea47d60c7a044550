/*
 * Binds the tool_item_daily_drink_water_icon layout, whose ConstraintLayout root holds an icon
 * ImageView, a RoundCircleView stroke and a TextView of id type, exposed as typeText. The inflate
 * overloads build the view tree and call bind. bind resolves the three children in the order icon,
 * stroke, type. It returns a binding holding all three, or throws NullPointerException naming the
 * first id that findViewById could not resolve.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemDailyDrinkWaterIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundCircleView stroke;

  @NonNull
  public final TextView typeText;

  private ToolItemDailyDrinkWaterIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RoundCircleView stroke, @NonNull TextView type) {
    this.rootView = rootView;
    this.icon = icon;
    this.stroke = stroke;
    this.typeText = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemDailyDrinkWaterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemDailyDrinkWaterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout parameters but not attached. The addView below
    // attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.tool_item_daily_drink_water_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemDailyDrinkWaterIconBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup leaves id at the view just sought. For example, if icon and stroke
    // resolve but type does not, the message names the type entry.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stroke;
      RoundCircleView stroke = rootView.findViewById(id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ToolItemDailyDrinkWaterIconBinding((ConstraintLayout) rootView, icon, stroke,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

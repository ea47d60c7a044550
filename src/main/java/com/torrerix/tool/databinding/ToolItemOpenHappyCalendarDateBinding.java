/*
 * Binds the single dateText view of the tool_item_open_happy_calendar_date layout. inflate creates
 * the view tree and delegates to bind, which finds dateText by id inside the given root and wraps
 * both in a new instance. bind also works on a root that was inflated elsewhere.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemOpenHappyCalendarDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView dateText;

  private ToolItemOpenHappyCalendarDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemOpenHappyCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemOpenHappyCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, which bind casts
    // to ConstraintLayout. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_open_happy_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemOpenHappyCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception below,
    // with id still set to R.id.dateText.
    missingId: {
      id = R.id.dateText;
      RoundTextView dateText = (RoundTextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      return new ToolItemOpenHappyCalendarDateBinding((ConstraintLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}

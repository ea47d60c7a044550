/*
 * Gives typed access to one luggage child row: bind wraps an inflated row, finds its check box and
 * title once, and getRoot returns that row.
 */
package com.torrerix.page_travel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.page_travel.R;

public final class ItemLuggageChildBinding implements ViewBinding {
  private final View rootView;
  public final CheckBox childCheck;
  public final TextView childTitle;

  private ItemLuggageChildBinding(View rootView) {
    this.rootView = rootView;
    // The view under child_check must be a CheckBox or this cast throws.
    this.childCheck = (CheckBox) rootView.findViewById(R.id.child_check);
    this.childTitle = (TextView) rootView.findViewById(R.id.child_title);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemLuggageChildBinding bind(View rootView) {
    return new ItemLuggageChildBinding(rootView);
  }
}

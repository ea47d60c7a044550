/*
 * Gives typed access to one luggage group row: bind wraps an inflated row, finds its image and
 * title once, and getRoot returns that row.
 */
package com.torrerix.page_travel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.page_travel.R;

public final class ItemLuggageGroupBinding implements ViewBinding {
  private final View rootView;
  public final ImageView groupImg;
  public final TextView groupTitle;

  private ItemLuggageGroupBinding(View rootView) {
    this.rootView = rootView;
    // The view under group_img must be an ImageView or this cast throws.
    this.groupImg = (ImageView) rootView.findViewById(R.id.group_img);
    this.groupTitle = (TextView) rootView.findViewById(R.id.group_title);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemLuggageGroupBinding bind(View rootView) {
    return new ItemLuggageGroupBinding(rootView);
  }
}

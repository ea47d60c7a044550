/*
 * Gives typed access to one group row's views: bind wraps an inflated row, finds the arrow, date
 * and amount views once, and getRoot returns that row.
 */
package com.torrerix.page_travel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.page_travel.R;

public final class ItemGroupBinding implements ViewBinding {
  private final View rootView;
  public final View arrowImage;
  public final TextView dateText;
  public final TextView moneyText;

  private ItemGroupBinding(View rootView) {
    this.rootView = rootView;
    // arrowImage is typed as a plain View, so any view class under that id fits.
    this.arrowImage = (View) rootView.findViewById(R.id.arrow_image);
    this.dateText = (TextView) rootView.findViewById(R.id.date_text);
    this.moneyText = (TextView) rootView.findViewById(R.id.money_text);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemGroupBinding bind(View rootView) {
    return new ItemGroupBinding(rootView);
  }
}

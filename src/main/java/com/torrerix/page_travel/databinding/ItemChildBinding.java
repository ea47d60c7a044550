/*
 * Gives typed access to one child row's views: bind takes an already inflated row, looks up the
 * click area, icon, amount and title once, and getRoot returns that same row.
 */
package com.torrerix.page_travel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.page_travel.R;

public final class ItemChildBinding implements ViewBinding {
  private final View rootView;
  public final View clickArea;
  public final ImageView iconImage;
  public final TextView moneyText;
  public final TextView titleText;

  private ItemChildBinding(View rootView) {
    this.rootView = rootView;
    // An absent id leaves the field null; a view of another class fails its cast here.
    this.clickArea = (View) rootView.findViewById(R.id.click_area);
    this.iconImage = (ImageView) rootView.findViewById(R.id.icon_image);
    this.moneyText = (TextView) rootView.findViewById(R.id.money_text);
    this.titleText = (TextView) rootView.findViewById(R.id.title_text);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemChildBinding bind(View rootView) {
    return new ItemChildBinding(rootView);
  }
}

/*
 * Binds the happiness_challenge_last_item layout, keeping its star ImageView and text TextView.
 * The root is held as a plain View, so any root type is accepted. inflate inflates the layout and
 * attaches it if asked, and bind wraps it.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class HappinessChallengeLastItemBinding implements ViewBinding {
  private final View rootView;
  public final ImageView star;
  public final TextView text;

  /**
   * Neither lookup is checked, so a missing id leaves its field null instead of throwing.
   */
  private HappinessChallengeLastItemBinding(View rootView) {
    this.rootView = rootView;
    this.star = (ImageView) rootView.findViewById(R.id.star);
    this.text = (TextView) rootView.findViewById(R.id.text);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HappinessChallengeLastItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.happiness_challenge_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HappinessChallengeLastItemBinding bind(View rootView) {
    return new HappinessChallengeLastItemBinding(rootView);
  }
}

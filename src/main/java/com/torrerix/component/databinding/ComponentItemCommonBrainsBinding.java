/*
 * Binds the component_item_common_brains layout, a LinearLayout holding a question TextView, an
 * answer EditText and a result TextView. inflate builds the view and attaches it if asked, then
 * bind wraps the root. The constructor looks up the three views once and stores them.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

/** View binding of component_item_common_brains. */
public final class ComponentItemCommonBrainsBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView question;
  public final android.widget.EditText answer;
  public final android.widget.TextView result;

  /**
   * The lookups are not checked, so a view whose id the layout lacks leaves its field null.
   */
  private ComponentItemCommonBrainsBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.question = rootView.findViewById(R.id.question);
    this.answer = rootView.findViewById(R.id.answer);
    this.result = rootView.findViewById(R.id.result);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ComponentItemCommonBrainsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentItemCommonBrainsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.component_item_common_brains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentItemCommonBrainsBinding bind(View rootView) {
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ComponentItemCommonBrainsBinding((android.widget.LinearLayout) rootView);
  }
}

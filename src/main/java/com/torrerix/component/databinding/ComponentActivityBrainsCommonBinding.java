/*
 * View binding for a FrameLayout-rooted layout: inflate builds the view tree, and bind looks up
 * each child by id once, keeping it in a final field.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

/** View binding of component_activity_brains_common. */
public final class ComponentActivityBrainsCommonBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final View hiddenView;
  public final View invisibleView;
  public final com.torrerix.component.view.RoundTextView nextButton;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final View themeTextView;
  public final android.widget.TextView typeText;

  /**
   * Each findViewById searches the tree under the root and returns null for an id the layout
   * lacks, so a field may be null.
   */
  private ComponentActivityBrainsCommonBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    this.hiddenView = rootView.findViewById(R.id.hidden_view);
    this.invisibleView = rootView.findViewById(R.id.invisible_view);
    this.nextButton = rootView.findViewById(R.id.next_button);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.themeTextView = rootView.findViewById(R.id.theme_text_view);
    this.typeText = rootView.findViewById(R.id.type_text);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ComponentActivityBrainsCommonBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ComponentActivityBrainsCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; the view is
    // then added by hand. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.component_activity_brains_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentActivityBrainsCommonBinding bind(View rootView) {
    // The cast throws ClassCastException if the given root is not a FrameLayout.
    return new ComponentActivityBrainsCommonBinding((android.widget.FrameLayout) rootView);
  }
}

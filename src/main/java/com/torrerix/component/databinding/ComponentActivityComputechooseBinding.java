/*
 * Holds the inflated component_activity_computechoose layout and keeps direct references to its
 * thirteen child views, so callers need not look them up again. Both inflate overloads inflate the
 * layout, attach it if asked, and pass the root to bind, which builds the binding. The constructor
 * then looks up every view once. Each call gives its own set of references, tied only to the root
 * it was given.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

/** View binding of component_activity_computechoose. */
public final class ComponentActivityComputechooseBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView bgImage;
  public final View computeFour;
  public final View computeSixty;
  public final View computeStart;
  public final View computeTen;
  public final View computeTwenty;
  public final View fourPanel;
  public final View hintImage;
  public final View hintText;
  public final View sixtyPanel;
  public final View tenPanel;
  public final TextView titleText;
  public final View twentyPanel;

  /**
   * Each field is filled by findViewById on the root. That call searches the root and its
   * descendants and returns null when the id is not found, so a field is null if the layout lacks
   * that view; nothing here checks for it.
   */
  private ComponentActivityComputechooseBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.bgImage = rootView.findViewById(R.id.bg_image);
    this.computeFour = rootView.findViewById(R.id.compute_four);
    this.computeSixty = rootView.findViewById(R.id.compute_sixty);
    this.computeStart = rootView.findViewById(R.id.compute_start);
    this.computeTen = rootView.findViewById(R.id.compute_ten);
    this.computeTwenty = rootView.findViewById(R.id.compute_twenty);
    this.fourPanel = rootView.findViewById(R.id.four_panel);
    this.hintImage = rootView.findViewById(R.id.hint_image);
    this.hintText = rootView.findViewById(R.id.hint_text);
    this.sixtyPanel = rootView.findViewById(R.id.sixty_panel);
    this.tenPanel = rootView.findViewById(R.id.ten_panel);
    this.titleText = rootView.findViewById(R.id.title_text);
    this.twentyPanel = rootView.findViewById(R.id.twenty_panel);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ComponentActivityComputechooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * by hand. A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  public static ComponentActivityComputechooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_activity_computechoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentActivityComputechooseBinding bind(View rootView) {
    // The layout's root must be a FrameLayout; any other view type throws ClassCastException at
    // this cast.
    return new ComponentActivityComputechooseBinding((FrameLayout) rootView);
  }
}

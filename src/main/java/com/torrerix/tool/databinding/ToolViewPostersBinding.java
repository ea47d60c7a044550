/*
 * Binds tool_view_posters by resolving nine child ids into public final fields, including a Banner
 * from com.youth.banner and four RoundCircleView fields, bg1 through bg4. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then call bind. All
 * construction therefore passes through the same null checks. A missing child stops binding at the
 * first absent id and raises a NullPointerException carrying that id's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.youth.banner.Banner;

import unnamed.CipherUtil2;

public final class ToolViewPostersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView baby;

  /**
   * The only child whose type comes from a third-party library; its cast in bind depends on that
   * library's Banner class.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundCircleView bg1;

  @NonNull
  public final RoundCircleView bg2;

  @NonNull
  public final RoundCircleView bg3;

  @NonNull
  public final RoundCircleView bg4;

  @NonNull
  public final RoundTextView home;

  @NonNull
  public final RoundTextView school;

  @NonNull
  public final RoundTextView welcome;

  /**
   * Reached only from bind; the root and nine children are stored as given, with no further
   * checks.
   */
  private ToolViewPostersBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView baby,
      @NonNull Banner banner, @NonNull RoundCircleView bg1, @NonNull RoundCircleView bg2,
      @NonNull RoundCircleView bg3, @NonNull RoundCircleView bg4, @NonNull RoundTextView home,
      @NonNull RoundTextView school, @NonNull RoundTextView welcome) {
    this.rootView = rootView;
    this.baby = baby;
    this.banner = banner;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.home = home;
    this.school = school;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached binding; the caller adds getRoot to a container before the views can be
   * laid out.
   */
  @NonNull
  public static ToolViewPostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.tool_view_posters, parent, false);
    // Throws NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewPostersBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // Lookups run in the order baby, banner, bg1 to bg4, home, school, welcome. Only the first
    // missing one is reported, even if several are absent.
    missingId: {
      id = R.id.baby;
      RoundTextView baby = (RoundTextView) rootView.findViewById(id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.banner;
      // If the view with id banner is not a Banner, the cast throws ClassCastException rather than
      // the missing-id exception.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg1;
      RoundCircleView bg1 = (RoundCircleView) rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RoundCircleView bg2 = (RoundCircleView) rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      RoundCircleView bg3 = (RoundCircleView) rootView.findViewById(id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      RoundCircleView bg4 = (RoundCircleView) rootView.findViewById(id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.home;
      RoundTextView home = (RoundTextView) rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.school;
      RoundTextView school = (RoundTextView) rootView.findViewById(id);
      if (school == null) {
        break missingId;
      }

      id = R.id.welcome;
      RoundTextView welcome = (RoundTextView) rootView.findViewById(id);
      if (welcome == null) {
        break missingId;
      }

      // All nine children are known to be non-null here. The root cast still requires the layout's
      // top element to be a ConstraintLayout.
      return new ToolViewPostersBinding((ConstraintLayout) rootView, baby, banner, bg1, bg2, bg3,
          bg4, home, school, welcome);
    }
    // For example, if baby, banner, bg1 and bg2 were found but bg3 was not, id is R.id.bg3 and the
    // name ends in id/bg3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

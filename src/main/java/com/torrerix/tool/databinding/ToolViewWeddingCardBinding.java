/*
 * Binds the views of the tool_view_wedding_card layout to typed fields. Inflate builds the view
 * tree from that layout and hands its root to bind, which looks up ten child views by id and
 * passes them with the root to the private constructor. Callers can inflate a new tree or call
 * bind on a root they already have; both paths end in bind, so a layout lacking any of the ten ids
 * fails the same way.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;
import com.torrerix.tool.view.WeddingCardTabView;

import unnamed.CipherUtil2;

public final class ToolViewWeddingCardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its ConstraintLayout type, which is narrower than
   * the View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundConstraintLayout customContainer;

  @NonNull
  public final RoundLinearLayout customContainerActionContainer;

  @NonNull
  public final ImageView customContainerActionIcon;

  @NonNull
  public final TextView customContainerActionLabel;

  @NonNull
  public final ImageView customContainerIcon;

  @NonNull
  public final TextView customContainerTitle;

  @NonNull
  public final View roundBg;

  @NonNull
  public final WeddingCardTabView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ToolViewWeddingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RoundConstraintLayout customContainer,
      @NonNull RoundLinearLayout customContainerActionContainer,
      @NonNull ImageView customContainerActionIcon,
      @NonNull TextView customContainerActionLabel, @NonNull ImageView customContainerIcon,
      @NonNull TextView customContainerTitle, @NonNull View roundBg,
      @NonNull WeddingCardTabView tabLayout, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.cardView = cardView;
    this.customContainer = customContainer;
    this.customContainerActionContainer = customContainerActionContainer;
    this.customContainerActionIcon = customContainerActionIcon;
    this.customContainerActionLabel = customContainerActionLabel;
    this.customContainerIcon = customContainerIcon;
    this.customContainerTitle = customContainerTitle;
    this.roundBg = roundBg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewWeddingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no layout parameters from a
    // container and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWeddingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed at false lets the inflater build the root's layout
    // parameters from parent without adding the root to it; the add is done separately below.
    View root = inflater.inflate(R.layout.tool_view_wedding_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWeddingCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still set to
    // the id that failed. Only the first missing view in this order is reported, and the
    // constructor is reached only when all ten were found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.customContainer;
      RoundConstraintLayout customContainer = rootView.findViewById(id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.customContainerActionContainer;
      RoundLinearLayout customContainerActionContainer = rootView.findViewById(id);
      if (customContainerActionContainer == null) {
        break missingId;
      }

      id = R.id.customContainerActionIcon;
      ImageView customContainerActionIcon = rootView.findViewById(id);
      if (customContainerActionIcon == null) {
        break missingId;
      }

      id = R.id.customContainerActionLabel;
      TextView customContainerActionLabel = rootView.findViewById(id);
      if (customContainerActionLabel == null) {
        break missingId;
      }

      id = R.id.customContainerIcon;
      ImageView customContainerIcon = rootView.findViewById(id);
      if (customContainerIcon == null) {
        break missingId;
      }

      id = R.id.customContainerTitle;
      TextView customContainerTitle = rootView.findViewById(id);
      if (customContainerTitle == null) {
        break missingId;
      }

      id = R.id.roundBg;
      View roundBg = rootView.findViewById(id);
      if (roundBg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      WeddingCardTabView tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException even when every child was found.
      return new ToolViewWeddingCardBinding((ConstraintLayout) rootView, cardView,
          customContainer, customContainerActionContainer, customContainerActionIcon,
          customContainerActionLabel, customContainerIcon, customContainerTitle, roundBg,
          tabLayout, viewPager);
    }
    // For example, if cardView is found but customContainer is not, id holds R.id.customContainer
    // at the break, and getResourceName yields its full name in package:id/customContainer form,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Gives typed access to the tool_view_account_books layout: a rounded container, two rounded texts
 * named give and receive, and a ViewPager2. inflate creates the root and hands it to bind, which
 * resolves the four children in order. The binding is built only if all of them exist; otherwise
 * bind throws NullPointerException naming the first missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewAccountBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.change_layout, so the field name and the layout id differ in spelling.
   */
  @NonNull
  public final RoundConstraintLayout changeLayout;

  @NonNull
  public final RoundTextView give;

  @NonNull
  public final RoundTextView receive;

  /**
   * Bound from R.id.viewpager, all lowercase, even though the field is named viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ToolViewAccountBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout changeLayout, @NonNull RoundTextView give,
      @NonNull RoundTextView receive, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.changeLayout = changeLayout;
    this.give = give;
    this.receive = receive;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewAccountBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewAccountBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.tool_view_account_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewAccountBooksBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.change_layout;
      RoundConstraintLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.give;
      RoundTextView give = rootView.findViewById(id);
      if (give == null) {
        break missingId;
      }

      id = R.id.receive;
      RoundTextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ToolViewAccountBooksBinding((ConstraintLayout) rootView, changeLayout, give,
          receive, viewPager);
    }
    // For example, if give is found but receive is not, id still holds R.id.receive at the break,
    // so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

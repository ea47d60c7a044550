/*
 * Binds the common_sdk_item_game_entrance layout, exposing a RoundImageView (id iv) as image, a
 * RoundTextView start, and two TextViews, statement and title, beneath a ConstraintLayout root.
 * Either inflate overload inflates that layout and finishes in bind, which can also be called on
 * an existing view. bind resolves the ids in the order iv, start, statement, title and stops at
 * the first one absent.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkItemGameEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id iv; the layout must declare that view as a RoundImageView, or bind
   * fails on the cast.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundTextView start;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  private CommonSdkItemGameEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iv, @NonNull RoundTextView start, @NonNull TextView statement,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = iv;
    this.start = start;
    this.statement = statement;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root rather than the parent. The
    // manual addView below keeps the same result when attaching.
    View root = inflater.inflate(R.layout.common_sdk_item_game_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = (RoundTextView) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = (TextView) rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      // title is looked up last, so a layout lacking both statement and title reports only
      // statement.
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CommonSdkItemGameEntranceBinding((ConstraintLayout) rootView, iv, start,
          statement, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view by its XML id.
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}

/*
 * Holds typed references to the views of tool_activity_happy_story2, so a screen can use them
 * after a single lookup pass. The two inflate overloads build the view hierarchy and hand it to
 * bind, which also accepts a hierarchy inflated elsewhere. bind checks eight ids in a fixed order
 * and builds the binding only when each one is present. Otherwise it throws a NullPointerException
 * naming the first missing id. firstContainer and secondContainer are both RoundTextView
 * instances, taken from the container1 and container2 ids.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 快乐故事2页面
 */
public final class ToolActivityHappyStory2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundTextView firstContainer;

  @NonNull
  public final RoundTextView secondContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ToolActivityHappyStory2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull ImageView back, @NonNull RoundTextView container1,
      @NonNull RoundTextView container2, @NonNull TextView date, @NonNull ImageView emp,
      @NonNull TextView people, @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.addButton = add;
    this.backImage = back;
    this.firstContainer = container1;
    this.secondContainer = container2;
    this.dateText = date;
    this.emptyImage = emp;
    this.peopleText = people;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolActivityHappyStory2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without layout
    // params for any particular parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityHappyStory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView below, so bind always receives the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.tool_activity_happy_story2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityHappyStory2Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id already set to the id just tried. For example, if
    // container1 and container2 exist but date does not, id is R.id.date when control reaches the
    // resource-name lookup.
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ToolActivityHappyStory2Binding((ConstraintLayout) rootView, add, back, container1,
          container2, date, emp, people, recycler);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. That name is
    // appended to the message, so the stack trace shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

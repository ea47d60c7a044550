/*
 * Holds the root and four child views of the tool_view_mood_diary layout, each found once by id.
 * The inflate overloads create the hierarchy and pass it to bind. bind checks add, emp, recycler
 * and title in that order, then either returns a holder with all four set or throws, naming the
 * first absent id.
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

public final class ToolViewMoodDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final ImageView emp;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ToolViewMoodDiaryBinding(@NonNull ConstraintLayout rootView_, @NonNull RoundTextView add,
      @NonNull ImageView emp, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.add = add;
    this.emp = emp;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ToolViewMoodDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so
    // callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewMoodDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_mood_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewMoodDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      RoundTextView add = (RoundTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = (ImageView) rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what keeps the @NonNull
      // field annotations true.
      return new ToolViewMoodDiaryBinding((ConstraintLayout) rootView, add, emp, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the decoded prefix with the resource name in package:type/entry form, such
    // as the name of recycler when that view is absent.
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}

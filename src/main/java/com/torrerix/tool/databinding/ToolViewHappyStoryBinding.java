/*
 * Binds the tool_view_happy_story layout to its root and six child views: three images, two texts
 * and a RecyclerView. inflate creates the tree and hands it to bind. bind resolves the children by
 * id in order and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewHappyStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final ImageView containerImage;

  @NonNull
  public final ImageView empImage;

  @NonNull
  public final TextView happyNameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  private ToolViewHappyStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView change, @NonNull ImageView container, @NonNull ImageView emp,
      @NonNull TextView happyName, @NonNull RecyclerView recycler, @NonNull TextView text) {
    this.rootView = rootView;
    this.changeImage = change;
    this.containerImage = container;
    this.empImage = emp;
    this.happyNameText = happyName;
    this.recyclerView = recycler;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHappyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHappyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_happy_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHappyStoryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.change;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if the change id appears twice, whichever view is found first is bound.
      ImageView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.container;
      ImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.happy_name;
      TextView happyName = rootView.findViewById(id);
      if (happyName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ToolViewHappyStoryBinding((ConstraintLayout) rootView, change, container, emp,
          happyName, recycler, text);
    }
    // Example: if change and container are present but emp is absent, the block exits with id set
    // to R.id.emp, so the message ends in emp's resource name, of the form package:id/emp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

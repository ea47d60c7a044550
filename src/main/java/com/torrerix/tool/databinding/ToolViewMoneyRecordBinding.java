/*
 * Holds a ConstraintLayout root from the tool_view_money_record layout and seven child views found
 * by id, so callers reach them without repeated lookups. Either inflate overload builds the
 * hierarchy and hands it to bind. bind looks up each child in turn and throws at the first one
 * that is absent; otherwise it builds the holder through the private constructor. Instances come
 * only from bind, so every field is set once and is non-null afterwards.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundTextView date;

  @NonNull
  public final RecyclerView dateRecycler;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded; the
   * parameters follow the order of the lookups.
   */
  private ToolViewMoneyRecordBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundTextView add, @NonNull RoundConstraintLayout container,
      @NonNull RoundTextView date, @NonNull RecyclerView dateRecycler, @NonNull ImageView img,
      @NonNull TextView money, @NonNull RecyclerView recycler) {
    this.rootView_ = rootView_;
    this.add = add;
    this.container = container;
    this.date = date;
    this.dateRecycler = dateRecycler;
    this.img = img;
    this.money = money;
    this.recycler = recycler;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ToolViewMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot is false so attaching is decided below; with attachToParent true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tool_view_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewMoneyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      RoundTextView add = (RoundTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.container;
      RoundConstraintLayout container = (RoundConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView date = (RoundTextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateRecycler;
      RecyclerView dateRecycler = (RecyclerView) rootView.findViewById(id);
      if (dateRecycler == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = (TextView) rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a view whose root is another type
      // throws ClassCastException rather than taking the missing-id path.
      return new ToolViewMoneyRecordBinding((ConstraintLayout) rootView, add, container, date,
          dateRecycler, img, money, recycler);
    }
    // Reached only through a break, so id holds the failed lookup; if add is found but container
    // is not, id is R.id.container and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}

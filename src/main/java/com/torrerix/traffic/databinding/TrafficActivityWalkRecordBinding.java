/*
 * Gives typed access to the eight views of the traffic_activity_walk_record layout: the
 * background, the back icon, the date switcher with its date text and last/next arrows, an
 * empty-state image and the record list. inflate creates the tree and passes it to bind, which
 * resolves each id in a fixed order and builds the holder only when all eight exist. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.torrerix.traffic.databinding;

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

import com.torrerix.traffic.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import unnamed.CipherUtil2;

public final class TrafficActivityWalkRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView back;

  @NonNull
  public final QMUIConstraintLayout changeDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so only bind builds it; the parameter names follow the layout ids while the public
   * fields use other names, e.g. walkNull is stored in emptyView.
   */
  private TrafficActivityWalkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView walkBack,
      @NonNull QMUIConstraintLayout walkChangeDate, @NonNull TextView walkDate, @NonNull ImageView walkLast,
      @NonNull ImageView walkNext, @NonNull ImageView walkNull, @NonNull RecyclerView walkRecycler) {
    this.rootView = rootView;
    this.background = bg;
    this.back = walkBack;
    this.changeDate = walkChangeDate;
    this.date = walkDate;
    this.last = walkLast;
    this.next = walkNext;
    this.emptyView = walkNull;
    this.recycler = walkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficActivityWalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficActivityWalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params because attachToRoot is false; addView then
    // attaches the root, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.traffic_activity_walk_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficActivityWalkRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The eight lookups run in the order written; with walk_date and walk_null both absent, id
    // holds R.id.walk_date at the break, so walk_date is the id reported.
    missingId: {
      id = R.id.bg;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.walk_back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.walk_change_date;
      QMUIConstraintLayout changeDate = (QMUIConstraintLayout) rootView.findViewById(id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.walk_date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.walk_last;
      ImageView last = (ImageView) rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.walk_next;
      ImageView next = (ImageView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.walk_null;
      ImageView emptyView = (ImageView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.walk_recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, else ClassCastException is thrown
      // here even with all eight views found.
      return new TrafficActivityWalkRecordBinding((ConstraintLayout) rootView, background, back,
          changeDate, date, last, next, emptyView, recycler);
    }
    // getResourceName turns the int id kept from the failed step into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}

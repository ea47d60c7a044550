package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * The type Tool item flight query binding.
 */
public final class ToolItemFlightQueryBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  /**
   * The End location.
   */
  @NonNull
  public final TextView endLocation;

  /**
   * The End time.
   */
  @NonNull
  public final TextView endTime;

  /**
   * The Flight id.
   */
  @NonNull
  public final TextView flightId;

  /**
   * The Horizontal arrow.
   */
  @NonNull
  public final ImageView horizontalArrow;

  /**
   * The Start location.
   */
  @NonNull
  public final TextView startLocation;

  /**
   * The Start time.
   */
  @NonNull
  public final TextView startTime;

  /**
   * The Stay time.
   */
  @NonNull
  public final TextView stayTime;

  private ToolItemFlightQueryBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView endLocation, @NonNull TextView endTime, @NonNull TextView flightId,
      @NonNull ImageView horizontalArrow, @NonNull TextView startLocation,
      @NonNull TextView startTime, @NonNull TextView stayTime) {
    this.root = rootView;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.flightId = flightId;
    this.horizontalArrow = horizontalArrow;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.stayTime = stayTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate tool item flight query binding.
   *
   * @param inflater the inflater
   * @return the tool item flight query binding
   */
  @NonNull
  public static ToolItemFlightQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool item flight query binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tool item flight query binding
   */
  @NonNull
  public static ToolItemFlightQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_flight_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool item flight query binding.
   *
   * @param rootView the root view
   * @return the tool item flight query binding
   */
  @NonNull
  public static ToolItemFlightQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.end_location;
      TextView endLocation = rootView.findViewById(id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.flight_id;
      TextView flightId = rootView.findViewById(id);
      if (flightId == null) {
        break missingId;
      }

      id = R.id.horizontal_arrow;
      ImageView horizontalArrow = rootView.findViewById(id);
      if (horizontalArrow == null) {
        break missingId;
      }

      id = R.id.start_location;
      TextView startLocation = rootView.findViewById(id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stay_time;
      TextView stayTime = rootView.findViewById(id);
      if (stayTime == null) {
        break missingId;
      }

      return new ToolItemFlightQueryBinding((RoundConstraintLayout) rootView, endLocation, endTime,
          flightId, horizontalArrow, startLocation, startTime, stayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Gives typed access to the component_win_score_keeping_timer_view layout: three ImageViews, back,
 * fresh and start, and a TextView, timer, under a ConstraintLayout root. The field names drop the
 * win_score_keeping_tab_ prefix of their ids. inflate creates the tree and calls bind, which
 * resolves the four views in order and constructs the binding only when all are present. Otherwise
 * bind throws a NullPointerException naming the first missing resource.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringDecoder;

public final class ComponentWinScoreKeepingTimerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fresh;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView timer;

  /**
   * The parameters map in order to back, fresh, start and timer. Because the first three are all
   * ImageViews, a reordered call from bind would compile yet wire the wrong views.
   */
  private ComponentWinScoreKeepingTimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView winScoreKeepingTabBack, @NonNull ImageView winScoreKeepingTabFresh,
      @NonNull ImageView winScoreKeepingTabStart, @NonNull TextView winScoreKeepingTabTimer) {
    this.rootView = rootView;
    this.back = winScoreKeepingTabBack;
    this.fresh = winScoreKeepingTabFresh;
    this.start = winScoreKeepingTabStart;
    this.timer = winScoreKeepingTabTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWinScoreKeepingTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWinScoreKeepingTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating; attaching is a separate addView done
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_win_score_keeping_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWinScoreKeepingTimerViewBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view that could not be found.
    int id;
    // Lookup order is back, fresh, start, timer. If both fresh and timer are missing, id stops at
    // R.id.win_score_keeping_tab_fresh, so only that name is reported.
    missingId: {
      id = R.id.win_score_keeping_tab_back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_tab_fresh;
      ImageView fresh = (ImageView) rootView.findViewById(id);
      if (fresh == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_tab_start;
      ImageView start = (ImageView) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_tab_timer;
      TextView timer = (TextView) rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter order. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ComponentWinScoreKeepingTimerViewBinding((ConstraintLayout) rootView, back, fresh,
          start, timer);
    }
    // getResourceName converts the id left by the failed lookup into readable package:type/name
    // form, and that name is appended to the decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}

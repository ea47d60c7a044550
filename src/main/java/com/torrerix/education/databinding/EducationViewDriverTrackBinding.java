/*
 * Gives typed access to the fifteen views of the education_view_driver_track layout. The views
 * come in two parallel groups, score and history, each with a container, a title and an
 * empty-state text. A chart, a list, an add button and several selector buttons are also bound.
 * The inflate overloads create the tree and delegate to bind, which checks every id in order. bind
 * then passes the views to the constructor in the same order as its parameter list. A returned
 * binding holds no null field, and no field can be reassigned.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.view.CustomLineChartView;

import unnamed.CipherUtil2;

public final class EducationViewDriverTrackBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; bind requires the root it receives to be this type,
   * or the cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addScoreButton;

  /**
   * CustomLineChartView is found under R.id.chart_view. Only its type and id are relied on here.
   */
  @NonNull
  public final CustomLineChartView lineChart;

  /**
   * Container and empty-state text for the history group, found under R.id.history_layout and
   * R.id.history_null. The score group mirrors this with score_layout and score_null.
   */
  @NonNull
  public final RoundConstraintLayout historyLayout;

  @NonNull
  public final TextView historyEmptyText;

  @NonNull
  public final TextView historyTitleText;

  /**
   * List bound from R.id.recycler. The name is local to this layout, so other bindings may reuse
   * the same id for their own lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView scoreEditButton;

  @NonNull
  public final RoundConstraintLayout scoreLayout;

  @NonNull
  public final TextView scoreEmptyText;

  @NonNull
  public final TextView scoreTitleText;

  @NonNull
  public final RoundTextView selectBackground;

  /**
   * The two selector buttons come from R.id.select_sub1 and R.id.select_sub2. select_bg is bound
   * separately above as selectBackground.
   */
  @NonNull
  public final RoundTextView selectSubButton1;

  @NonNull
  public final RoundTextView selectSubButton2;

  @NonNull
  public final TextView subTitle1Text;

  @NonNull
  public final TextView subTitle4Text;

  private EducationViewDriverTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addScoreButton, @NonNull CustomLineChartView lineChart,
      @NonNull RoundConstraintLayout historyLayout, @NonNull TextView historyEmptyText,
      @NonNull TextView historyTitleText, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView scoreEditButton, @NonNull RoundConstraintLayout scoreLayout,
      @NonNull TextView scoreEmptyText, @NonNull TextView scoreTitleText,
      @NonNull RoundTextView selectBackground, @NonNull RoundTextView selectSubButton1,
      @NonNull RoundTextView selectSubButton2, @NonNull TextView subTitle1Text,
      @NonNull TextView subTitle4Text) {
    this.rootView = rootView;
    this.addScoreButton = addScoreButton;
    this.lineChart = lineChart;
    this.historyLayout = historyLayout;
    this.historyEmptyText = historyEmptyText;
    this.historyTitleText = historyTitleText;
    this.recyclerView = recyclerView;
    this.scoreEditButton = scoreEditButton;
    this.scoreLayout = scoreLayout;
    this.scoreEmptyText = scoreEmptyText;
    this.scoreTitleText = scoreTitleText;
    this.selectBackground = selectBackground;
    this.selectSubButton1 = selectSubButton1;
    this.selectSubButton2 = selectSubButton2;
    this.subTitle1Text = subTitle1Text;
    this.subTitle4Text = subTitle4Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewDriverTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewDriverTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. That keeps bind's ConstraintLayout cast valid. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.education_view_driver_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewDriverTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first and then breaks out on null, so only the first missing view
    // is reported. Views checked after it are never looked up.
    missingId: {
      id = R.id.add_score;
      RoundTextView addScoreButton = rootView.findViewById(id);
      if (addScoreButton == null) {
        break missingId;
      }

      id = R.id.chart_view;
      CustomLineChartView lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.history_layout;
      RoundConstraintLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_null;
      TextView historyEmptyText = rootView.findViewById(id);
      if (historyEmptyText == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitleText = rootView.findViewById(id);
      if (historyTitleText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score_et;
      RoundTextView scoreEditButton = rootView.findViewById(id);
      if (scoreEditButton == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RoundConstraintLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_null;
      TextView scoreEmptyText = rootView.findViewById(id);
      if (scoreEmptyText == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitleText = rootView.findViewById(id);
      if (scoreTitleText == null) {
        break missingId;
      }

      id = R.id.select_bg;
      RoundTextView selectBackground = rootView.findViewById(id);
      if (selectBackground == null) {
        break missingId;
      }

      id = R.id.select_sub1;
      RoundTextView selectSubButton1 = rootView.findViewById(id);
      if (selectSubButton1 == null) {
        break missingId;
      }

      id = R.id.select_sub2;
      RoundTextView selectSubButton2 = rootView.findViewById(id);
      if (selectSubButton2 == null) {
        break missingId;
      }

      id = R.id.sub1_title;
      TextView subTitle1Text = rootView.findViewById(id);
      if (subTitle1Text == null) {
        break missingId;
      }

      id = R.id.sub4_title;
      TextView subTitle4Text = rootView.findViewById(id);
      if (subTitle4Text == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; several are the same type, so
      // swapping two TextViews or RoundTextViews would still compile but bind the wrong views.
      return new EducationViewDriverTrackBinding((ConstraintLayout) rootView, addScoreButton,
          lineChart, historyLayout, historyEmptyText, historyTitleText, recyclerView,
          scoreEditButton, scoreLayout, scoreEmptyText, scoreTitleText, selectBackground,
          selectSubButton1, selectSubButton2, subTitle1Text, subTitle4Text);
    }
    // The resource name of the failing id is appended to the decrypted prefix to form the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

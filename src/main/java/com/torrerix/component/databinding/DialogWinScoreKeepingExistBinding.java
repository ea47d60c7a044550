/*
 * Inflates and binds a yes/no dialog layout with a title, content text and container, exposing its
 * five children as final fields next to the ConstraintLayout root. The inflate overloads create
 * the view and then call bind. Bind resolves each child by id in a fixed order and fails on the
 * first one it cannot find. Instances exist only once all five lookups succeed.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.CipherUtil2;

public final class DialogWinScoreKeepingExistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView yes;

  /**
   * Only bind calls this, after checking every argument for null, so no field is ever null.
   */
  private DialogWinScoreKeepingExistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView winScoreKeepingExistDialogContainer,
      @NonNull TextView winScoreKeepingExistDialogContent, @NonNull RoundTextView winScoreKeepingExistDialogNo,
      @NonNull TextView winScoreKeepingExistDialogTitle, @NonNull RoundTextView winScoreKeepingExistDialogYes) {
    this.root = rootView;
    this.container = winScoreKeepingExistDialogContainer;
    this.content = winScoreKeepingExistDialogContent;
    this.no = winScoreKeepingExistDialogNo;
    this.title = winScoreKeepingExistDialogTitle;
    this.yes = winScoreKeepingExistDialogYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWinScoreKeepingExistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinScoreKeepingExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually rather than by the inflater. With attachToParent true the parent
    // must be non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_win_score_keeping_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinScoreKeepingExistBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the failed id. With both no and yes
    // missing, the no button's id is reported, because it is checked first.
    missingId: {
      id = R.id.win_score_keeping_exist_dialog_container;
      RoundTextView winScoreKeepingExistDialogContainer = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingExistDialogContainer == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_content;
      TextView winScoreKeepingExistDialogContent = (TextView) rootView.findViewById(id);
      if (winScoreKeepingExistDialogContent == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_no;
      RoundTextView winScoreKeepingExistDialogNo = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingExistDialogNo == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_title;
      TextView winScoreKeepingExistDialogTitle = (TextView) rootView.findViewById(id);
      if (winScoreKeepingExistDialogTitle == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_yes;
      RoundTextView winScoreKeepingExistDialogYes = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingExistDialogYes == null) {
        break missingId;
      }

      // The root element of the layout must be a ConstraintLayout for this cast to succeed.
      return new DialogWinScoreKeepingExistBinding((ConstraintLayout) rootView, winScoreKeepingExistDialogContainer,
          winScoreKeepingExistDialogContent, winScoreKeepingExistDialogNo, winScoreKeepingExistDialogTitle,
          winScoreKeepingExistDialogYes);
    }
    // Converts the numeric id of the first missing view into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

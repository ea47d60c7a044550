/*
 * Binds seven child views of the dialog_step_five_chess_final layout to public fields on a
 * ConstraintLayout root. inflate returns the unattached root, optionally adds it to parent, and
 * hands it to bind. bind checks each id in order and builds the object only when all are present;
 * otherwise it throws a NullPointerException carrying the missing resource name.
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
import com.torrerix.component.view.RoundTextView;

import unnamed.CipherUtil2;

public final class DialogStepFiveChessFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six fields come from ids starting with five_chess_pvp_final. container alone is bound from
   * five_step_PVP_final_container, so renaming that id in the layout also means changing it in
   * bind.
   */
  @NonNull
  public final RoundTextView again;

  @NonNull
  public final ImageView exist;

  @NonNull
  public final TextView existText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView winner;

  @NonNull
  public final RoundTextView container;

  /**
   * Parameter order follows the field order with the container view last, matching the positional
   * call in bind.
   */
  private DialogStepFiveChessFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView fiveChessPvpFinalAgain, @NonNull ImageView fiveChessPvpFinalExist,
      @NonNull TextView fiveChessPvpFinalExistText, @NonNull TextView fiveChessPvpFinalTime,
      @NonNull TextView fiveChessPvpFinalTitle, @NonNull TextView fiveChessPvpFinalWinner,
      @NonNull RoundTextView fiveStepPVPFinalContainer) {
    this.rootView = rootView;
    this.again = fiveChessPvpFinalAgain;
    this.exist = fiveChessPvpFinalExist;
    this.existText = fiveChessPvpFinalExistText;
    this.time = fiveChessPvpFinalTime;
    this.title = fiveChessPvpFinalTitle;
    this.winner = fiveChessPvpFinalWinner;
    this.container = fiveStepPVPFinalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the inflater returns the root view itself; addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_step_five_chess_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The checked order is again, exist, existText, time, title, winner, container. For example,
    // if both time and container are absent, only time is reported.
    missingId: {
      id = R.id.five_chess_pvp_final_again;
      RoundTextView again = rootView.findViewById(id);
      if (again == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_exist;
      ImageView exist = rootView.findViewById(id);
      if (exist == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_exist_text;
      TextView existText = rootView.findViewById(id);
      if (existText == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_winner;
      TextView winner = rootView.findViewById(id);
      if (winner == null) {
        break missingId;
      }

      id = R.id.five_step_PVP_final_container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // All seven lookups succeeded here; the root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new DialogStepFiveChessFinalBinding((ConstraintLayout) rootView, again, exist,
          existText, time, title, winner, container);
    }
    // getResourceName recovers the name of the id that broke out, which is appended to the
    // CipherUtil2.decode result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}

/*
 * Inflates and binds the five-in-a-row player-versus-computer result dialog layout, giving typed
 * access to its nine child views plus the root. Callers either inflate through one of the two
 * inflate overloads or hand an already inflated view to bind. Bind looks up every child by id in a
 * fixed order and builds the instance only when all of them are found. If any child is missing it
 * throws instead of returning a partial binding.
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

public final class DialogStepFiveChessFinalPveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView again;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView exist;

  @NonNull
  public final TextView existText;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView title;

  @NonNull
  public final ImageView title1;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundTextView container;

  private DialogStepFiveChessFinalPveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView fiveChessPveFinalAgain, @NonNull TextView fiveChessPveFinalContent,
      @NonNull ImageView fiveChessPveFinalExist, @NonNull TextView fiveChessPveFinalExistText,
      @NonNull TextView fiveChessPveFinalTime, @NonNull ImageView fiveChessPveFinalTitle,
      @NonNull ImageView fiveChessPveFinalTitle1, @NonNull TextView fiveChessPveFinalTitleText,
      @NonNull RoundTextView fiveStepPVEFinalContainer) {
    this.root = rootView;
    this.again = fiveChessPveFinalAgain;
    this.content = fiveChessPveFinalContent;
    this.exist = fiveChessPveFinalExist;
    this.existText = fiveChessPveFinalExistText;
    this.time = fiveChessPveFinalTime;
    this.title = fiveChessPveFinalTitle;
    this.title1 = fiveChessPveFinalTitle1;
    this.titleText = fiveChessPveFinalTitleText;
    this.container = fiveStepPVEFinalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and added by hand below. The parent is
    // still passed so it can supply layout params. When attachToParent is true, parent must be
    // non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_step_five_chess_final_pve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure in bind leaves the view already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before the lookup, and a null result breaks out past
    // the return. That way id still holds the id of the first missing view when the throw below
    // runs. Lookup order decides which id is reported. If both title and title1 are absent, only
    // title's id is named.
    missingId: {
      id = R.id.five_chess_pve_final_again;
      RoundTextView fiveChessPveFinalAgain = (RoundTextView) rootView.findViewById(id);
      if (fiveChessPveFinalAgain == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_content;
      TextView fiveChessPveFinalContent = (TextView) rootView.findViewById(id);
      if (fiveChessPveFinalContent == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_exist;
      ImageView fiveChessPveFinalExist = (ImageView) rootView.findViewById(id);
      if (fiveChessPveFinalExist == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_exist_text;
      TextView fiveChessPveFinalExistText = (TextView) rootView.findViewById(id);
      if (fiveChessPveFinalExistText == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_time;
      TextView fiveChessPveFinalTime = (TextView) rootView.findViewById(id);
      if (fiveChessPveFinalTime == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title;
      ImageView fiveChessPveFinalTitle = (ImageView) rootView.findViewById(id);
      if (fiveChessPveFinalTitle == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title1;
      ImageView fiveChessPveFinalTitle1 = (ImageView) rootView.findViewById(id);
      if (fiveChessPveFinalTitle1 == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title_text;
      TextView fiveChessPveFinalTitleText = (TextView) rootView.findViewById(id);
      if (fiveChessPveFinalTitleText == null) {
        break missingId;
      }

      id = R.id.five_step_PVE_final_container;
      RoundTextView fiveStepPVEFinalContainer = (RoundTextView) rootView.findViewById(id);
      if (fiveStepPVEFinalContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DialogStepFiveChessFinalPveBinding((ConstraintLayout) rootView, fiveChessPveFinalAgain,
          fiveChessPveFinalContent, fiveChessPveFinalExist, fiveChessPveFinalExistText,
          fiveChessPveFinalTime, fiveChessPveFinalTitle, fiveChessPveFinalTitle1,
          fiveChessPveFinalTitleText, fiveStepPVEFinalContainer);
    }
    // Reached only through a break, so id is the id of the view that findViewById did not find in
    // rootView or its descendants.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the full resource name from getResourceName, in the
    // package:type/entry form, such as ending in id/five_chess_pve_final_time.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

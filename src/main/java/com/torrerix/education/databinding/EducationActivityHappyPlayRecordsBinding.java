/*
 * Gives typed access to the many children of the layout education_activity_happy_play_records.
 * These are four player and score text pairs, seven images, three rounded text containers, four
 * linear layouts, a divider and several labels. The inflate methods create the layout and hand its
 * root to bind. bind resolves every id in alphabetical order of the id names and constructs the
 * binding only when all succeed. Otherwise it throws with the resource name of the first missing
 * id. The constructor takes its arguments in a different order from the lookups, so the call in
 * bind is what pairs each found view with its field.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil;

public final class EducationActivityHappyPlayRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * container2 to container4 are bound from ids of the same names. No container1 is looked up by
   * bind.
   */
  @NonNull
  public final RoundTextView container2;

  @NonNull
  public final RoundTextView container3;

  @NonNull
  public final RoundTextView container4;

  /**
   * Typed as View, so whatever view class carries the id line is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound from the id textView91.
   */
  @NonNull
  public final TextView extraTextView;

  /**
   * The seven image fields take ids img1 to img7, with the number spelled out in the field name;
   * imageFive comes from img5.
   */
  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView nameView;

  /**
   * player1 to player4 fill playerOne to playerFour. The score fields below follow the same
   * numbering from score1 to score4.
   */
  @NonNull
  public final TextView playerFour;

  @NonNull
  public final TextView playerOne;

  @NonNull
  public final TextView playerThree;

  @NonNull
  public final TextView playerTwo;

  @NonNull
  public final TextView scoreFour;

  @NonNull
  public final TextView scoreOne;

  @NonNull
  public final TextView scoreThree;

  @NonNull
  public final TextView scoreTwo;

  /**
   * ver1 to ver4 keep their id names and must each be a LinearLayout or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ver1;

  @NonNull
  public final LinearLayout ver2;

  @NonNull
  public final LinearLayout ver3;

  @NonNull
  public final LinearLayout ver4;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow the field names in alphabetical order, with dividerView and extraTextView
   * appended last. This order differs from the lookup order in bind.
   */
  private EducationActivityHappyPlayRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView container2,
      @NonNull RoundTextView container3, @NonNull RoundTextView container4,
      @NonNull ImageView imageFive, @NonNull ImageView imageFour, @NonNull ImageView imageOne,
      @NonNull ImageView imageSeven, @NonNull ImageView imageSix, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull TextView nameView, @NonNull TextView playerFour,
      @NonNull TextView playerOne, @NonNull TextView playerThree, @NonNull TextView playerTwo,
      @NonNull TextView scoreFour, @NonNull TextView scoreOne, @NonNull TextView scoreThree,
      @NonNull TextView scoreTwo, @NonNull LinearLayout ver1, @NonNull LinearLayout ver2,
      @NonNull LinearLayout ver3, @NonNull LinearLayout ver4, @NonNull TextView timeView,
      @NonNull TextView titleView, @NonNull View dividerView,
      @NonNull TextView extraTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.nameView = nameView;
    this.playerFour = playerFour;
    this.playerOne = playerOne;
    this.playerThree = playerThree;
    this.playerTwo = playerTwo;
    this.scoreFour = scoreFour;
    this.scoreOne = scoreOne;
    this.scoreThree = scoreThree;
    this.scoreTwo = scoreTwo;
    this.ver1 = ver1;
    this.ver2 = ver2;
    this.ver3 = ver3;
    this.ver4 = ver4;
    this.timeView = timeView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.extraTextView = extraTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching, when requested, is left to parent.addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.education_activity_happy_play_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityHappyPlayRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked alphabetically from back to ver4, and the first null breaks out. If img3 and
    // ver2 are both missing, the message names img3.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      RoundTextView container3 = rootView.findViewById(id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      RoundTextView container4 = rootView.findViewById(id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView imageSeven = rootView.findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view type satisfies this check, since only null leads to the break.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.player1;
      TextView playerOne = rootView.findViewById(id);
      if (playerOne == null) {
        break missingId;
      }

      id = R.id.player2;
      TextView playerTwo = rootView.findViewById(id);
      if (playerTwo == null) {
        break missingId;
      }

      id = R.id.player3;
      TextView playerThree = rootView.findViewById(id);
      if (playerThree == null) {
        break missingId;
      }

      id = R.id.player4;
      TextView playerFour = rootView.findViewById(id);
      if (playerFour == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView scoreOne = rootView.findViewById(id);
      if (scoreOne == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView scoreTwo = rootView.findViewById(id);
      if (scoreTwo == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView scoreThree = rootView.findViewById(id);
      if (scoreThree == null) {
        break missingId;
      }

      id = R.id.score4;
      TextView scoreFour = rootView.findViewById(id);
      if (scoreFour == null) {
        break missingId;
      }

      // Last of the lookups bound to a field with an unrelated name. The id textView91 feeds
      // extraTextView.
      id = R.id.textView91;
      TextView extraTextView = rootView.findViewById(id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ver1;
      LinearLayout ver1 = rootView.findViewById(id);
      if (ver1 == null) {
        break missingId;
      }

      id = R.id.ver2;
      LinearLayout ver2 = rootView.findViewById(id);
      if (ver2 == null) {
        break missingId;
      }

      id = R.id.ver3;
      LinearLayout ver3 = rootView.findViewById(id);
      if (ver3 == null) {
        break missingId;
      }

      id = R.id.ver4;
      LinearLayout ver4 = rootView.findViewById(id);
      if (ver4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, not the lookup order above. With seven
      // ImageViews and many TextViews of the same type, a swapped pair would compile and silently
      // bind the wrong view to a field. The cast also requires the root to be a ConstraintLayout.
      return new EducationActivityHappyPlayRecordsBinding((ConstraintLayout) rootView, backButton,
          container2, container3, container4, imageFive, imageFour, imageOne, imageSeven, imageSix,
          imageThree, imageTwo, nameView, playerFour, playerOne, playerThree, playerTwo, scoreFour,
          scoreOne, scoreThree, scoreTwo, ver1, ver2, ver3, ver4, timeView, titleView, dividerView,
          extraTextView);
    }
    // Reached only by a break, with id left at the lookup that returned null. Its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil.decrypt("").concat(missingId));
  }
}

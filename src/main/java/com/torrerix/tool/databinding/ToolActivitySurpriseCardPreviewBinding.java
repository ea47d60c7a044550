/*
 * Binds the tool_activity_surprise_card_preview layout to typed fields so callers can reach its
 * views without calling findViewById themselves. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up eight child views by id in a fixed order and builds the binding
 * only if every one is found. The first one missing stops the lookups and raises a
 * NullPointerException naming its id. Once the constructor sets the final view references, an
 * instance holds nothing else.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivitySurpriseCardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under a shorter id: back, check, downLoad, img, last,
   * next, redBag and title, in the order bind looks them up.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final ImageView downLoadButton;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView lastButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final RoundImageView redBagImage;

  @NonNull
  public final TextView titleView;

  /**
   * The parameters follow the same order as the lookups in bind, which is the only caller, so each
   * field gets the view bind found for it.
   */
  private ToolActivitySurpriseCardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView checkButton,
      @NonNull ImageView downLoadButton, @NonNull RoundImageView image,
      @NonNull ImageView lastButton, @NonNull ImageView nextButton,
      @NonNull RoundImageView redBagImage, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkButton = checkButton;
    this.downLoadButton = downLoadButton;
    this.image = image;
    this.lastButton = lastButton;
    this.nextButton = nextButton;
    this.redBagImage = redBagImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivitySurpriseCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated with no parent to take layout params from, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivitySurpriseCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because LayoutInflater would then
    // return the parent instead of the new view, and bind needs the layout's own root. The view is
    // added to the parent by hand below instead.
    View root = inflater.inflate(R.layout.tool_activity_surprise_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivitySurpriseCardPreviewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block and skips the return, so control reaches the
    // throw only when a view is absent.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.check;
      RoundTextView checkButton = (RoundTextView) rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.downLoad;
      ImageView downLoadButton = (ImageView) rootView.findViewById(id);
      if (downLoadButton == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView lastButton = (ImageView) rootView.findViewById(id);
      if (lastButton == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView nextButton = (ImageView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.redBag;
      RoundImageView redBagImage = (RoundImageView) rootView.findViewById(id);
      if (redBagImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The root and each found view are
      // cast, so a view of another type throws ClassCastException rather than the missing-id
      // error.
      return new ToolActivitySurpriseCardPreviewBinding((ConstraintLayout) rootView, backButton,
          checkButton, downLoadButton, image, lastButton, nextButton, redBagImage, titleView);
    }
    // If R.id.next is absent, the five lookups before it succeed and id still holds R.id.next, so
    // getResourceName returns that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string CipherUtil2.decrypt returns, followed by the resource name.
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}

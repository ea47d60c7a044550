/*
 * Wraps R.layout.tool_view_win_score_score and keeps references to four ImageViews, five TextViews
 * and the root. Both inflate overloads delegate to bind, which resolves the ids in order: img1 to
 * img4, maohao, then text1 to text4. The first id it cannot find ends the process with an
 * exception that names it. The private constructor is reached only from bind, so every field of a
 * returned binding holds a view.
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

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWinScoreScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1Image;

  @NonNull
  public final ImageView img2Image;

  @NonNull
  public final ImageView img3Image;

  @NonNull
  public final ImageView img4Image;

  /**
   * Filled from the view whose id is R.id.maohao.
   */
  @NonNull
  public final TextView colonText;

  @NonNull
  public final TextView text1View;

  @NonNull
  public final TextView text2View;

  @NonNull
  public final TextView text3View;

  @NonNull
  public final TextView text4View;

  /**
   * Only bind invokes this, after checking each view for null.
   */
  private ToolViewWinScoreScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img1Image, @NonNull ImageView img2Image, @NonNull ImageView img3Image,
      @NonNull ImageView img4Image, @NonNull TextView colonText, @NonNull TextView text1View,
      @NonNull TextView text2View, @NonNull TextView text3View, @NonNull TextView text4View) {
    this.rootView = rootView;
    this.img1Image = img1Image;
    this.img2Image = img2Image;
    this.img3Image = img3Image;
    this.img4Image = img4Image;
    this.colonText = colonText;
    this.text1View = text1View;
    this.text2View = text2View;
    this.text3View = text3View;
    this.text4View = text4View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewWinScoreScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWinScoreScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is passed false even when attaching, and addView is used instead; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_win_score_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before calling findViewById, so a break leaves id pointing at
   * the first missing view.
   */
  @NonNull
  public static ToolViewWinScoreScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1Image = rootView.findViewById(id);
      if (img1Image == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2Image = rootView.findViewById(id);
      if (img2Image == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3Image = rootView.findViewById(id);
      if (img3Image == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4Image = rootView.findViewById(id);
      if (img4Image == null) {
        break missingId;
      }

      // If this view is missing, the text1 to text4 lookups never run.
      id = R.id.maohao;
      TextView colonText = rootView.findViewById(id);
      if (colonText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1View = rootView.findViewById(id);
      if (text1View == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2View = rootView.findViewById(id);
      if (text2View == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3View = rootView.findViewById(id);
      if (text3View == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4View = rootView.findViewById(id);
      if (text4View == null) {
        break missingId;
      }

      // The cast fails if the inflated root is not a ConstraintLayout.
      return new ToolViewWinScoreScoreBinding((ConstraintLayout) rootView, img1Image, img2Image,
          img3Image, img4Image, colonText, text1View, text2View, text3View, text4View);
    }
    // For example, with all four images found but no maohao view, the message ends with the full
    // resource name of R.id.maohao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

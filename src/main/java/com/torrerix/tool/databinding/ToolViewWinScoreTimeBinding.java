/*
 * Wraps R.layout.tool_view_win_score_time, holding four RoundTextViews, five TextViews and the
 * root. Like the other bindings, inflate builds the tree and bind resolves each child id in a
 * fixed order: img1 to img4, maohao, then text1 to text4. The first missing id makes bind throw an
 * exception naming it. Instances come only from bind through the private constructor.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWinScoreTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The img1 to img4 ids are read here as RoundTextView, while the score binding reads the same
   * ids as ImageView. Each layout must declare the type its binding expects, or a
   * ClassCastException follows.
   */
  @NonNull
  public final RoundTextView img1Button;

  @NonNull
  public final RoundTextView img2Button;

  @NonNull
  public final RoundTextView img3Button;

  @NonNull
  public final RoundTextView img4Button;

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
   * Called only from bind with views already checked for null.
   */
  private ToolViewWinScoreTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView img1Button, @NonNull RoundTextView img2Button,
      @NonNull RoundTextView img3Button, @NonNull RoundTextView img4Button,
      @NonNull TextView colonText, @NonNull TextView text1View, @NonNull TextView text2View,
      @NonNull TextView text3View, @NonNull TextView text4View) {
    this.rootView = rootView;
    this.img1Button = img1Button;
    this.img2Button = img2Button;
    this.img3Button = img3Button;
    this.img4Button = img4Button;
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
  public static ToolViewWinScoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWinScoreTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does that, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_view_win_score_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView itself is not searched for by id; only the children are, and rootView is cast to
   * ConstraintLayout at the end.
   */
  @NonNull
  public static ToolViewWinScoreTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img1;
      RoundTextView img1Button = rootView.findViewById(id);
      if (img1Button == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundTextView img2Button = rootView.findViewById(id);
      if (img2Button == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundTextView img3Button = rootView.findViewById(id);
      if (img3Button == null) {
        break missingId;
      }

      id = R.id.img4;
      RoundTextView img4Button = rootView.findViewById(id);
      if (img4Button == null) {
        break missingId;
      }

      // colonText comes from R.id.maohao, the same id the score binding uses for its field of that
      // name.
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

      // Reached only when all nine lookups have returned views.
      return new ToolViewWinScoreTimeBinding((ConstraintLayout) rootView, img1Button, img2Button,
          img3Button, img4Button, colonText, text1View, text2View, text3View, text4View);
    }
    // id holds the first lookup that failed; its package:id/name form is appended to the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

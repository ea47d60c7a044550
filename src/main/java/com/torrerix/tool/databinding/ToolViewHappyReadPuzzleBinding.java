/*
 * Binds the tool_view_happy_read_puzzle layout to one object holding its root and seven child
 * views. Both inflate overloads end in bind. bind looks the views up by id in a fixed order and
 * calls the private constructor only when every lookup succeeds. On the first miss it throws a
 * NullPointerException that names that id. Each field is assigned once in the constructor, so an
 * instance always refers to the view tree it was bound from.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.PuzzleImgView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewHappyReadPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView againButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundTextView packButton;

  @NonNull
  public final PuzzleImgView puzzleView;

  @NonNull
  public final RoundTextView restartButton;

  @NonNull
  public final RoundTextView startButton;

  @NonNull
  public final RoundTextView tipButton;

  private ToolViewHappyReadPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView again, @NonNull ImageView img, @NonNull RoundTextView pack,
      @NonNull PuzzleImgView puzzle, @NonNull RoundTextView restart, @NonNull RoundTextView start,
      @NonNull RoundTextView tip) {
    this.rootView = rootView;
    this.againButton = again;
    this.image = img;
    this.packButton = pack;
    this.puzzleView = puzzle;
    this.restartButton = restart;
    this.startButton = start;
    this.tipButton = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHappyReadPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHappyReadPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true LayoutInflater would return the parent
    // instead of the inflated view, and bind needs the layout's own root; the parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.tool_view_happy_read_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHappyReadPuzzleBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.again;
      // If a view with this id has another type, this assignment throws ClassCastException rather
      // than reaching the break.
      RoundTextView again = rootView.findViewById(id);
      if (again == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pack;
      RoundTextView pack = rootView.findViewById(id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.puzzle;
      PuzzleImgView puzzle = rootView.findViewById(id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.restart;
      RoundTextView restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tip;
      RoundTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new ToolViewHappyReadPuzzleBinding((ConstraintLayout) rootView, again, img, pack,
          puzzle, restart, start, tip);
    }
    // id still holds the lookup that failed: if R.id.img was missing, the block was left with id
    // equal to R.id.img, and getResourceName returns a name of the form package:id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

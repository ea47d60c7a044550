/*
 * Holds typed references to the views of the wedding card edit layout so an activity can reach
 * them without repeated lookups. Callers get an instance in one of two ways: inflate builds the
 * tree from R.layout.tool_activity_wedding_card_edit and delegates to bind, or bind is called
 * directly on a tree inflated elsewhere. bind resolves every id once, in a fixed order. It either
 * returns a binding whose fields are all non-null or throws, so no partially filled binding is
 * ever built. All fields are final, so the references never change after construction.
 */
package com.torrerix.tool.databinding;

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
import com.torrerix.tool.R;
import com.torrerix.tool.view.WeddingCardEditView;

import unnamed.CipherUtil2;

public final class ToolActivityWeddingCardEditBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout customButtons;

  @NonNull
  public final RoundTextView download;

  @NonNull
  public final RoundTextView download1;

  @NonNull
  public final RoundTextView edit;

  @NonNull
  public final LinearLayout editButtons;

  @NonNull
  public final WeddingCardEditView editorView;

  @NonNull
  public final RoundTextView importImg;

  /**
   * Looked up as a ConstraintLayout, so the layout must declare this id on a ConstraintLayout or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so main and rootView refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout safeArea;

  @NonNull
  public final RoundTextView star;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private ToolActivityWeddingCardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addText, @NonNull ImageView back,
      @NonNull LinearLayout customButtons, @NonNull RoundTextView download,
      @NonNull RoundTextView download1, @NonNull RoundTextView edit,
      @NonNull LinearLayout editButtons, @NonNull WeddingCardEditView editorView,
      @NonNull RoundTextView importImg, @NonNull ConstraintLayout linearLayout4,
      @NonNull ConstraintLayout main, @NonNull LinearLayout safeArea, @NonNull RoundTextView star,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addText = addText;
    this.back = back;
    this.customButtons = customButtons;
    this.download = download;
    this.download1 = download1;
    this.edit = edit;
    this.editButtons = editButtons;
    this.editorView = editorView;
    this.importImg = importImg;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.safeArea = safeArea;
    this.star = star;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityWeddingCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityWeddingCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for it, but the
    // explicit addView below does the attaching; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tool_activity_wedding_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityWeddingCardEditBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so when a break leaves the block it names
    // the first view that was missing.
    int id;
    // Lookups run in declaration order, and a null result jumps past the constructor call to the
    // error path; for example, if addText exists but back does not, id is R.id.back when the block
    // ends.
    missingId: {
      id = R.id.addText;
      // A view that has this id but a different class throws ClassCastException here rather than
      // reaching the NullPointerException below.
      RoundTextView addText = (RoundTextView) rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.customButtons;
      LinearLayout customButtons = (LinearLayout) rootView.findViewById(id);
      if (customButtons == null) {
        break missingId;
      }

      id = R.id.download;
      RoundTextView download = (RoundTextView) rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download1;
      RoundTextView download1 = (RoundTextView) rootView.findViewById(id);
      if (download1 == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView edit = (RoundTextView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editButtons;
      LinearLayout editButtons = (LinearLayout) rootView.findViewById(id);
      if (editButtons == null) {
        break missingId;
      }

      id = R.id.editorView;
      WeddingCardEditView editorView = (WeddingCardEditView) rootView.findViewById(id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.importImg;
      RoundTextView importImg = (RoundTextView) rootView.findViewById(id);
      if (importImg == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // No lookup or null check: the root itself fills this slot, and the cast fails unless the
      // root is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.safeArea;
      LinearLayout safeArea = (LinearLayout) rootView.findViewById(id);
      if (safeArea == null) {
        break missingId;
      }

      id = R.id.star;
      RoundTextView star = (RoundTextView) rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolActivityWeddingCardEditBinding((ConstraintLayout) rootView, addText, back,
          customButtons, download, download1, edit, editButtons, editorView, importImg,
          linearLayout4, main, safeArea, star, title);
    }
    // Reached only through a break; converts the numeric id into its full resource name so that
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is a decrypted prefix followed by that resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

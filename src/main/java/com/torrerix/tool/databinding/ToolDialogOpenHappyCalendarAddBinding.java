/*
 * Binds the views of the tool_dialog_open_happy_calendar_add layout to typed fields: two
 * RoundEditText inputs, three RoundTextView views, two RoundCircleView views and five plain text
 * views. Callers either inflate through one of the overloads or pass an already inflated root to
 * bind, and both routes end in bind. bind checks twelve child ids in declaration order. It returns
 * an instance holding them all, or throws a NullPointerException carrying the resource name of the
 * first missing id. The root must be a ConstraintLayout because bind casts it.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogOpenHappyCalendarAddBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as RoundEditText; bind casts whatever view has the id amount to this type, so a layout
   * that gives the id to another view class fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final RoundEditText amount;

  /**
   * Typed as RoundTextView here, while the dialog in this package that binds a view with the same
   * id name types it as RoundConstraintLayout; each binding's cast follows its own layout.
   */
  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundTextView dis;

  @NonNull
  public final RoundEditText name;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final RoundCircleView type1;

  @NonNull
  public final TextView type1Text;

  @NonNull
  public final RoundCircleView type2;

  @NonNull
  public final TextView type2Text;

  @NonNull
  public final RoundTextView yes;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private ToolDialogOpenHappyCalendarAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditText amount, @NonNull RoundTextView container, @NonNull RoundTextView dis,
      @NonNull RoundEditText name, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull RoundCircleView type1, @NonNull TextView type1Text,
      @NonNull RoundCircleView type2, @NonNull TextView type2Text, @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.amount = amount;
    this.container = container;
    this.dis = dis;
    this.name = name;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.type1 = type1;
    this.type1Text = type1Text;
    this.type2 = type2;
    this.type2Text = type2Text;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogOpenHappyCalendarAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogOpenHappyCalendarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; a given parent is used only
    // for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.tool_dialog_open_happy_calendar_add, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogOpenHappyCalendarAddBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // The id variable is set before each lookup, so a break leaves it on the failing id; if
    // amount, container and dis are found but name is absent, id is R.id.name and the remaining
    // eight lookups are skipped.
    missingId: {
      id = R.id.amount;
      RoundEditText amount = (RoundEditText) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = (RoundTextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView dis = (RoundTextView) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText name = (RoundEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.type1;
      RoundCircleView type1 = (RoundCircleView) rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1Text;
      TextView type1Text = (TextView) rootView.findViewById(id);
      if (type1Text == null) {
        break missingId;
      }

      id = R.id.type2;
      RoundCircleView type2 = (RoundCircleView) rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2Text;
      TextView type2Text = (TextView) rootView.findViewById(id);
      if (type2Text == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = (RoundTextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of the root to ConstraintLayout
      // happens only here.
      return new ToolDialogOpenHappyCalendarAddBinding((ConstraintLayout) rootView, amount,
          container, dis, name, text1, text2, text3, type1, type1Text, type2, type2Text, yes);
    }
    // Resolves the failing id to its resource name so the exception message identifies which view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

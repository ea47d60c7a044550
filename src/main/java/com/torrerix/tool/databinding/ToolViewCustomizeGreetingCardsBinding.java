/*
 * Gives typed, non-null access to the twenty views of the greeting-card customisation layout,
 * which are found by id under a ConstraintLayout root. A caller can inflate the layout through
 * either inflate method, and both end in bind. A caller can also hand an already inflated view
 * straight to bind. bind looks up each id in a fixed order and calls the private constructor only
 * once every view is found, so a built binding never holds a null field. If an id is missing, bind
 * throws an exception naming the first missing one.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.EditTvAttrView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.TextMutableLineView;

import unnamed.CipherUtil2;

public final class ToolViewCustomizeGreetingCardsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView activityDownLoad;

  /**
   * activityGroup and viewGroup are ConstraintLayout Group helpers: they have no content of their
   * own and set the visibility of the views they reference in the layout.
   */
  @NonNull
  public final Group activityGroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundConstraintLayout colorLayout;

  @NonNull
  public final EditTvAttrView contentEdit;

  @NonNull
  public final EditTvAttrView dateEdit;

  @NonNull
  public final TextMutableLineView dateLine;

  @NonNull
  public final RoundTextView downLoad;

  @NonNull
  public final RoundConstraintLayout editLayout;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextMutableLineView line;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final TextMutableLineView nameLine;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditTvAttrView signEdit;

  @NonNull
  public final TextView titleBg;

  @NonNull
  public final EditTvAttrView titleEdit;

  @NonNull
  public final TextMutableLineView titleLine;

  @NonNull
  public final ImageView up;

  @NonNull
  public final Group viewGroup;

  /**
   * Private, so bind is the only way to build a binding; it stores views that bind has already
   * checked for null and does no lookup of its own.
   */
  private ToolViewCustomizeGreetingCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView activityDownLoad, @NonNull Group activityGroup,
      @NonNull ImageView back, @NonNull RoundConstraintLayout colorLayout,
      @NonNull EditTvAttrView contentEdit, @NonNull EditTvAttrView dateEdit,
      @NonNull TextMutableLineView dateLine, @NonNull RoundTextView downLoad,
      @NonNull RoundConstraintLayout editLayout, @NonNull ScrollView layout,
      @NonNull TextMutableLineView line, @NonNull ImageView lineIv,
      @NonNull TextMutableLineView nameLine, @NonNull RecyclerView recycler,
      @NonNull EditTvAttrView signEdit, @NonNull TextView titleBg,
      @NonNull EditTvAttrView titleEdit, @NonNull TextMutableLineView titleLine,
      @NonNull ImageView up, @NonNull Group viewGroup) {
    this.root = rootView;
    this.activityDownLoad = activityDownLoad;
    this.activityGroup = activityGroup;
    this.back = back;
    this.colorLayout = colorLayout;
    this.contentEdit = contentEdit;
    this.dateEdit = dateEdit;
    this.dateLine = dateLine;
    this.downLoad = downLoad;
    this.editLayout = editLayout;
    this.layout = layout;
    this.line = line;
    this.lineIv = lineIv;
    this.nameLine = nameLine;
    this.recycler = recycler;
    this.signEdit = signEdit;
    this.titleBg = titleBg;
    this.titleEdit = titleEdit;
    this.titleLine = titleLine;
    this.up = up;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ToolViewCustomizeGreetingCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewCustomizeGreetingCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params for the root from that parent's type. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.tool_view_customize_greeting_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, whether inflated here or elsewhere. findViewById
   * searches rootView and its descendants, and the checks run in declaration order, so when
   * several views are missing the error names the first in that order. For example, if both back
   * and up are absent, the message names back.
   */
  @NonNull
  public static ToolViewCustomizeGreetingCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.activity_downLoad;
      RoundTextView activityDownLoad = rootView.findViewById(id);
      if (activityDownLoad == null) {
        break missingId;
      }

      id = R.id.activity_group;
      Group activityGroup = rootView.findViewById(id);
      if (activityGroup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.color_layout;
      RoundConstraintLayout colorLayout = rootView.findViewById(id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditTvAttrView contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.date_edit;
      EditTvAttrView dateEdit = rootView.findViewById(id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.date_line;
      TextMutableLineView dateLine = rootView.findViewById(id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RoundConstraintLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ScrollView layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      TextMutableLineView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_iv;
      ImageView lineIv = rootView.findViewById(id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.name_line;
      TextMutableLineView nameLine = rootView.findViewById(id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sign_edit;
      EditTvAttrView signEdit = rootView.findViewById(id);
      if (signEdit == null) {
        break missingId;
      }

      id = R.id.title_bg;
      TextView titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditTvAttrView titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_line;
      TextMutableLineView titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      id = R.id.view_group;
      Group viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of another class
      // fails here with ClassCastException, after every id has been found.
      return new ToolViewCustomizeGreetingCardsBinding((ConstraintLayout) rootView,
          activityDownLoad, activityGroup, back, colorLayout, contentEdit, dateEdit, dateLine,
          downLoad, editLayout, layout, line, lineIv, nameLine, recycler, signEdit, titleBg,
          titleEdit, titleLine, up, viewGroup);
    }
    // getResourceName turns the numeric id left over from the break into its full
    // package:type/entry name, so the failure names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string returned by CipherUtil2.decrypt followed by that name; the failure
    // surfaces as a NullPointerException, so that is what a caller must catch.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

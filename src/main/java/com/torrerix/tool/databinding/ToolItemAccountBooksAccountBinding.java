/*
 * Holds typed references to the sixteen named child views of the tool_item_account_books_account
 * layout, whose root is a RoundConstraintLayout. Callers get an instance from inflate or bind,
 * never from the private constructor. inflate creates the view tree and hands its root to bind.
 * bind resolves every id in a fixed order and only builds the instance once all of them are found.
 * Every public field is final, so after a successful bind each one stays bound to the same view
 * for the life of the instance.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * A view binding class for the layout [R.layout.tool_item_account_books_account] be found in layout
 * folder.
 *
 */
public final class ToolItemAccountBooksAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as RoundConstraintLayout, so callers get that type without
   * casting.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView countIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView dateIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView moneyIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView numberIv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView type;

  @NonNull
  public final ImageView typeIv;

  private ToolItemAccountBooksAccountBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView count, @NonNull ImageView countIv, @NonNull TextView countTv,
      @NonNull ImageView dateIv, @NonNull TextView dateTv, @NonNull ImageView edit,
      @NonNull ImageView expand, @NonNull TextView money, @NonNull ImageView moneyIv,
      @NonNull TextView moneyTv, @NonNull TextView number, @NonNull ImageView numberIv,
      @NonNull TextView numberTv, @NonNull TextView title, @NonNull RoundTextView type,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.count = count;
    this.countIv = countIv;
    this.countTv = countTv;
    this.dateIv = dateIv;
    this.dateTv = dateTv;
    this.edit = edit;
    this.expand = expand;
    this.money = money;
    this.moneyIv = moneyIv;
    this.moneyTv = moneyTv;
    this.number = number;
    this.numberIv = numberIv;
    this.numberTv = numberTv;
    this.title = title;
    this.type = type;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a view tree that has already been inflated. rootView must be the layout's root,
   * because it is cast to RoundConstraintLayout at the end. findViewById searches rootView and its
   * descendants. The generic return is cast to the declared type, so a view that has the right id
   * but the wrong class throws ClassCastException instead of breaking out.
   */
  @NonNull
  public static ToolItemAccountBooksAccountBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores the id first and then looks it up. If, for example, count and count_iv are
    // found but count_tv is not, the block exits with id equal to R.id.count_tv, and no later id
    // is tried.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_iv;
      ImageView countIv = rootView.findViewById(id);
      if (countIv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.date_iv;
      ImageView dateIv = rootView.findViewById(id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_iv;
      ImageView moneyIv = rootView.findViewById(id);
      if (moneyIv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_iv;
      ImageView numberIv = rootView.findViewById(id);
      if (numberIv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      // The one lookup typed as RoundTextView. The view with this id must be that class or a
      // subclass, or the assignment fails with a ClassCastException.
      RoundTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = rootView.findViewById(id);
      if (typeIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return non-null. The argument order must match the
      // constructor's parameter order, because many neighbouring parameters share the same type
      // and a swap would still compile.
      return new ToolItemAccountBooksAccountBinding((RoundConstraintLayout) rootView, count,
          countIv, countTv, dateIv, dateTv, edit, expand, money, moneyIv, moneyTv, number, numberIv,
          numberTv, title, type, typeIv);
    }
    // id is whichever lookup failed. getResourceName turns it into its package:id/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching. The root gets no layout params from a parent,
   * which suits cases where the caller adds it somewhere itself.
   */
  @NonNull
  public static ToolItemAccountBooksAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. That is what bind needs to cast.
    View root = inflater.inflate(R.layout.tool_item_account_books_account, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws, root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }
}

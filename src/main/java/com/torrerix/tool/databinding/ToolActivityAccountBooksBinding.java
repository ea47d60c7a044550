/*
 * Holds typed references to the views of the tool_activity_account_books layout. inflate builds
 * the view tree from that layout and passes it to bind, which looks up fourteen child views by id
 * and stores them in final fields. Every lookup must succeed: the first id that finds no view
 * stops binding and raises a NullPointerException naming that resource. getRoot returns the root
 * as the ConstraintLayout stored in rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityAccountBooksBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddButtonView addBt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RoundTextView type;

  @NonNull
  public final ImageView typeIv;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ToolActivityAccountBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addBt, @NonNull ImageView back, @NonNull TextView bookCount,
      @NonNull TextView count, @NonNull TextView countTv, @NonNull RoundConstraintLayout layout,
      @NonNull ImageView nullIv, @NonNull TextView number, @NonNull TextView numberTv,
      @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull TextView titleTv,
      @NonNull RoundTextView type, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.back = back;
    this.bookCount = bookCount;
    this.count = count;
    this.countTv = countTv;
    this.layout = layout;
    this.nullIv = nullIv;
    this.number = number;
    this.numberTv = numberTv;
    this.recycler = recycler;
    this.title = title;
    this.titleTv = titleTv;
    this.type = type;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityAccountBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityAccountBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. This keeps root as the
    // inflated view itself rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.tool_activity_account_books, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityAccountBooksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it means a lookup
    // failed. For example, if back is absent, id holds R.id.back while add_bt has already been
    // found.
    missingId: {
      id = R.id.add_bt;
      AddButtonView addBt = rootView.findViewById(id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.book_count;
      TextView bookCount = rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type;
      RoundTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = rootView.findViewById(id);
      if (typeIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ToolActivityAccountBooksBinding((ConstraintLayout) rootView, addBt, back,
          bookCount, count, countTv, layout, nullIv, number, numberTv, recycler, title, titleTv,
          type, typeIv);
    }
    // getResourceName turns the saved id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypted prefix followed by the missing view's resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

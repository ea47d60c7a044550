/*
 * Collects the views of the account-book statistics layout into one object with a field per view.
 * These include a year spinner, the sent and received totals, a GiftRatioView and an empty-state
 * image. Each inflate overload builds the view tree and passes it to bind. bind finds every view
 * by id and calls the private constructor only when all are present; a missing one makes it throw
 * with that id's resource name. The instance adds no behaviour beyond these references and
 * getRoot.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;
import com.torrerix.tool.view.GiftRatioView;

import unnamed.CipherUtil2;

public final class ToolActivityAccountBooksStatisticesBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It comes from casting the view given to bind, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GiftRatioView grvPercent;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverMoney;

  @NonNull
  public final TextView tvReceiverTip;

  @NonNull
  public final TextView tvSelectYear;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendMoney;

  @NonNull
  public final TextView tvSendTip;

  /**
   * Typed as plain View, so bind accepts any kind of view at the view1 and view2 ids, as long as
   * one exists.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final RoundConstraintLayout yearContainer;

  /**
   * Private so that instances come only from bind after every lookup succeeded. The constructor
   * just stores the references.
   */
  private ToolActivityAccountBooksStatisticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull GiftRatioView grvPercent, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivReceive, @NonNull ImageView ivSend, @NonNull Spinner spYear,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverMoney, @NonNull TextView tvReceiverTip,
      @NonNull TextView tvSelectYear, @NonNull TextView tvSend, @NonNull TextView tvSendMoney,
      @NonNull TextView tvSendTip, @NonNull View view1, @NonNull View view2,
      @NonNull RoundConstraintLayout yearContainer) {
    this.rootView = rootView;
    this.back = back;
    this.grvPercent = grvPercent;
    this.ivEmpty = ivEmpty;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.spYear = spYear;
    this.title = title;
    this.toolbar = toolbar;
    this.tvReceiver = tvReceiver;
    this.tvReceiverMoney = tvReceiverMoney;
    this.tvReceiverTip = tvReceiverTip;
    this.tvSelectYear = tvSelectYear;
    this.tvSend = tvSend;
    this.tvSendMoney = tvSendMoney;
    this.tvSendTip = tvSendTip;
    this.view1 = view1;
    this.view2 = view2;
    this.yearContainer = yearContainer;
  }

  /**
   * Returns the object bind received, which is the view to install as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add the returned root to a window or
   * container itself.
   */
  @NonNull
  public static ToolActivityAccountBooksStatisticesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, and the root is added to parent afterwards only
   * when asked. That way the returned binding wraps the layout's top view, not the parent.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ToolActivityAccountBooksStatisticesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_activity_account_books_statistices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches views in declaration order and returns only if all of them are found. For example, a
   * layout without spYear breaks out with id equal to R.id.spYear, and title, toolbar and the
   * views after them are not searched.
   */
  @NonNull
  public static ToolActivityAccountBooksStatisticesBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives the break and can be reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grvPercent;
      GiftRatioView grvPercent = rootView.findViewById(id);
      if (grvPercent == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      ImageView ivReceive = rootView.findViewById(id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.spYear;
      Spinner spYear = rootView.findViewById(id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverMoney;
      TextView tvReceiverMoney = rootView.findViewById(id);
      if (tvReceiverMoney == null) {
        break missingId;
      }

      id = R.id.tvReceiverTip;
      TextView tvReceiverTip = rootView.findViewById(id);
      if (tvReceiverTip == null) {
        break missingId;
      }

      id = R.id.tvSelectYear;
      TextView tvSelectYear = rootView.findViewById(id);
      if (tvSelectYear == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendMoney;
      TextView tvSendMoney = rootView.findViewById(id);
      if (tvSendMoney == null) {
        break missingId;
      }

      id = R.id.tvSendTip;
      TextView tvSendTip = rootView.findViewById(id);
      if (tvSendTip == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.yearContainer;
      RoundConstraintLayout yearContainer = rootView.findViewById(id);
      if (yearContainer == null) {
        break missingId;
      }

      // Runs only when no lookup returned null. The cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ToolActivityAccountBooksStatisticesBinding((ConstraintLayout) rootView, back,
          grvPercent, ivEmpty, ivReceive, ivSend, spYear, title, toolbar, tvReceiver,
          tvReceiverMoney, tvReceiverTip, tvSelectYear, tvSend, tvSendMoney, tvSendTip, view1,
          view2, yearContainer);
    }
    // Converts the failing numeric id to its package-qualified resource name. That name is
    // appended to the message text of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Gives typed access to the views of the tool_view_exchange_rate layout. The inflate overloads
 * load the layout and pass its root to bind. bind looks up six child views by id and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

public final class ToolViewExchangeRateBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundEditText input;

  @NonNull
  public final RoundTextView output;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ToolViewExchangeRateBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RoundEditText input, @NonNull RoundTextView output,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.input = input;
    this.output = output;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters suited to that
    // parent without attaching it. Attaching happens below only on request, so attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tool_view_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewExchangeRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input;
      RoundEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.output;
      RoundTextView output = rootView.findViewById(id);
      if (output == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RoundConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new ToolViewExchangeRateBinding((RoundConstraintLayout) rootView, icon, input, output,
          text1, text2, title);
    }
    // id still holds the value set just before the failed lookup. For example, if icon is found
    // but input is not, this names the input id in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}

/*
 * Binds the red bag memory search dialog layout to fourteen typed views: three round text buttons,
 * a round circle view and its label, three icons, a RecyclerView, a sender edit field, three
 * labels and a yes icon. inflate creates the tree from the layout resource and hands it to bind.
 * bind resolves each view by id in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws, naming the first missing id.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogRedBagMemorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The three round text buttons map to ids container, date and type; all three are expected to be
   * RoundTextView instances.
   */
  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final RoundTextView dateButton;

  /**
   * disCircle and disLabel come from ids dis and disText respectively.
   */
  @NonNull
  public final RoundCircleView disCircle;

  @NonNull
  public final TextView disLabel;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  /**
   * Bound to R.id.recycler; this binding only holds the reference and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundEditText senderEdit;

  /**
   * The labels label1 to label3 map to ids text1 to text3.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final RoundTextView typeButton;

  /**
   * Bound to R.id.yes, but here it is an ImageView, whereas in the pregnant-women dialog the same
   * id is a RoundTextView.
   */
  @NonNull
  public final ImageView yesIcon;

  /**
   * Only reachable through bind, which supplies a non-null view for every parameter.
   */
  private ToolDialogRedBagMemorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView containerButton, @NonNull RoundTextView dateButton,
      @NonNull RoundCircleView disCircle, @NonNull TextView disLabel, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull RecyclerView recyclerView,
      @NonNull RoundEditText senderEdit, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull RoundTextView typeButton, @NonNull ImageView yesIcon) {
    this.rootLayout = rootView;
    this.containerButton = containerButton;
    this.dateButton = dateButton;
    this.disCircle = disCircle;
    this.disLabel = disLabel;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.recyclerView = recyclerView;
    this.senderEdit = senderEdit;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.typeButton = typeButton;
    this.yesIcon = yesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolDialogRedBagMemorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedBagMemorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.tool_dialog_red_bag_memory_search, parent, false);
    if (attachToParent) {
      // Here parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedBagMemorySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields. If both date and type are missing, only date is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.container;
      RoundTextView containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundCircleView disCircle = rootView.findViewById(id);
      if (disCircle == null) {
        break missingId;
      }

      id = R.id.disText;
      TextView disLabel = rootView.findViewById(id);
      if (disLabel == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sender;
      RoundEditText senderEdit = rootView.findViewById(id);
      if (senderEdit == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.type;
      RoundTextView typeButton = rootView.findViewById(id);
      if (typeButton == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yesIcon = rootView.findViewById(id);
      if (yesIcon == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws before any binding exists.
      return new ToolDialogRedBagMemorySearchBinding((ConstraintLayout) rootView, containerButton,
          dateButton, disCircle, disLabel, icon1, icon2, icon3, recyclerView, senderEdit, label1,
          label2, label3, typeButton, yesIcon);
    }
    // The resource name of the failed id is appended to the message of the NullPointerException
    // thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

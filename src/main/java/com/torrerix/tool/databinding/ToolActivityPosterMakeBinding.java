/*
 * Binds the poster making layout, exposing thirteen child views as non-null fields. These include
 * four StokedEditText inputs, a rounded container, a rounded middle image, delete and download
 * buttons, and a ConstraintLayout Group. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves every child by id in a fixed alphabetical-by-field order. The first
 * missing id stops the process with a NullPointerException naming it, so a constructed binding
 * always has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.StokedEditText;

import unnamed.CipherUtil2;

public final class ToolActivityPosterMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StokedEditText address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundCircleView bg;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final StokedEditText content;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final RoundTextView deleteMiddle;

  @NonNull
  public final RoundTextView downLoad;

  /**
   * A ConstraintLayout Group only references other views by id and does not draw anything itself;
   * changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RoundImageView middleIv;

  @NonNull
  public final StokedEditText name;

  @NonNull
  public final StokedEditText time;

  @NonNull
  public final TextView title;

  private ToolActivityPosterMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StokedEditText address, @NonNull ImageView back, @NonNull RoundCircleView bg,
      @NonNull RoundConstraintLayout container, @NonNull StokedEditText content,
      @NonNull RoundTextView delete, @NonNull RoundTextView deleteMiddle,
      @NonNull RoundTextView downLoad, @NonNull Group group, @NonNull RoundImageView middleIv,
      @NonNull StokedEditText name, @NonNull StokedEditText time, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.bg = bg;
    this.container = container;
    this.content = content;
    this.delete = delete;
    this.deleteMiddle = deleteMiddle;
    this.downLoad = downLoad;
    this.group = group;
    this.middleIv = middleIv;
    this.name = name;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityPosterMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityPosterMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root and parent only contributes
    // layout parameters. The explicit addView below is the attaching step and fails if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.tool_activity_poster_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityPosterMakeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving the block early leaves id set to the first
    // child that was absent. With thirteen lookups, a missing title is only detected after the
    // twelve before it all succeed, and a missing address is reported even if later ids are also
    // absent.
    missingId: {
      id = R.id.address;
      StokedEditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundCircleView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      StokedEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // The resource id is written with an underscore, delete_middle, while the field uses camel
      // case, deleteMiddle; the same mapping applies to middle_iv and middleIv.
      id = R.id.delete_middle;
      RoundTextView deleteMiddle = rootView.findViewById(id);
      if (deleteMiddle == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      // The Group is looked up like any other child, so the layout must declare it with this id or
      // binding fails.
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.middle_iv;
      RoundImageView middleIv = rootView.findViewById(id);
      if (middleIv == null) {
        break missingId;
      }

      id = R.id.name;
      StokedEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      StokedEditText time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups. The cast requires the root
      // to be a ConstraintLayout and throws ClassCastException if it is not.
      return new ToolActivityPosterMakeBinding((ConstraintLayout) rootView, address, back, bg,
          container, content, delete, deleteMiddle, downLoad, group, middleIv, name, time, title);
    }
    // The package-qualified name of the missing id is appended to the text from
    // CipherUtil2.decrypt to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

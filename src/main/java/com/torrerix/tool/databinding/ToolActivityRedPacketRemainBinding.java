/*
 * Holds typed references to the root ConstraintLayout and sixteen child views of the
 * tool_activity_red_packet_remain layout. Both inflate methods inflate that layout and pass its
 * root to bind, while bind can also wrap a view tree inflated elsewhere. bind looks up each child
 * by id in a fixed order and builds the object only after all sixteen lookups succeed. The first
 * id that cannot be found stops the lookups and raises a NullPointerException carrying that
 * resource's name, so a layout that drops or renames one of these ids fails at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * Instances are built only by bind, and every field is final, so a binding stays tied to the one
 * view tree it was created from.
 */
public final class ToolActivityRedPacketRemainBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept under its ConstraintLayout type and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Group bgGroup;

  @NonNull
  public final RoundImageView bottomIv;

  @NonNull
  public final Group changeGroup;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final RoundConstraintLayout ivLayout;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundTextView redPacketBg;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView upIv;

  @NonNull
  public final ImageView uploadIv;

  /**
   * Private so that construction goes through bind, which has already rejected every null view;
   * the constructor itself only stores its arguments.
   */
  private ToolActivityRedPacketRemainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView backIv, @NonNull Group bgGroup,
      @NonNull RoundImageView bottomIv, @NonNull Group changeGroup, @NonNull RoundTextView delete,
      @NonNull RoundImageView iv, @NonNull RoundConstraintLayout ivLayout,
      @NonNull ImageView nullIv, @NonNull RecyclerView recycler,
      @NonNull RoundTextView redPacketBg, @NonNull RoundTextView save, @NonNull TextView tips,
      @NonNull TextView title, @NonNull ImageView upIv, @NonNull ImageView uploadIv) {
    this.root = rootView;
    this.back = back;
    this.backIv = backIv;
    this.bgGroup = bgGroup;
    this.bottomIv = bottomIv;
    this.changeGroup = changeGroup;
    this.delete = delete;
    this.iv = iv;
    this.ivLayout = ivLayout;
    this.nullIv = nullIv;
    this.recycler = recycler;
    this.redPacketBg = redPacketBg;
    this.save = save;
    this.tips = tips;
    this.title = title;
    this.upIv = upIv;
    this.uploadIv = uploadIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and false, so the returned root has no parent and the caller must attach it,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ToolActivityRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so that inflate returns the layout root itself;
    // with true it would return parent, and bind would search the wrong view. parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.tool_activity_red_packet_remain, parent, false);
    // Attaching is done by hand here instead, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityRedPacketRemainBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the first view not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and the return is
    // reached only when every id resolves. Lookups run top to bottom, so if back_iv and save were
    // both absent the error would name back_iv.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_group;
      Group bgGroup = rootView.findViewById(id);
      if (bgGroup == null) {
        break missingId;
      }

      id = R.id.bottom_iv;
      RoundImageView bottomIv = rootView.findViewById(id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.change_group;
      Group changeGroup = rootView.findViewById(id);
      if (changeGroup == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      RoundConstraintLayout ivLayout = rootView.findViewById(id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.redPacket_bg;
      RoundTextView redPacketBg = rootView.findViewById(id);
      if (redPacketBg == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_iv;
      ImageView upIv = rootView.findViewById(id);
      if (upIv == null) {
        break missingId;
      }

      id = R.id.upload_iv;
      ImageView uploadIv = rootView.findViewById(id);
      if (uploadIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ToolActivityRedPacketRemainBinding((ConstraintLayout) rootView, back, backIv,
          bgGroup, bottomIv, changeGroup, delete, iv, ivLayout, nullIv, recycler, redPacketBg,
          save, tips, title, upIv, uploadIv);
    }
    // Converts the numeric id into its full resource name for the message;
    // Resources.getResourceName throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypted prefix joined directly to that resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

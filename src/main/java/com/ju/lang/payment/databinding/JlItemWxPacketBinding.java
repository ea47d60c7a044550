/*
 * Binds the views of the jl_item_wx_packet layout to typed final fields: a plain View background,
 * two image views, a LinearLayoutCompat and three text views. The inflate overloads build the tree
 * with attachToRoot false and pass its root to bind. bind resolves the seven ids in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so a returned instance
 * has every field set. The fields are final and keep the same views for the life of the instance.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.CipherUtil2;

public final class JlItemWxPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg is looked up as a plain View, so code that uses it gets only the View API.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView packet;

  /**
   * receiveLayout is the LinearLayoutCompat with id ll_receive, while receivePacket is a separate
   * text view with id tv_receive_packet.
   */
  @NonNull
  public final LinearLayoutCompat receiveLayout;

  @NonNull
  public final AppCompatTextView nick;

  /**
   * packetText is the text view tv_packet; packet is the image view iv_packet.
   */
  @NonNull
  public final AppCompatTextView packetText;

  @NonNull
  public final AppCompatTextView receivePacket;

  /**
   * Private, so instances come only from bind once all seven references are known to be non-null.
   */
  private JlItemWxPacketBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivPacket,
      @NonNull LinearLayoutCompat llReceive, @NonNull AppCompatTextView tvNick,
      @NonNull AppCompatTextView tvPacket, @NonNull AppCompatTextView tvReceivePacket) {
    this.rootView = rootView;
    this.bg = bg;
    this.avatar = ivAvatar;
    this.packet = ivPacket;
    this.receiveLayout = llReceive;
    this.nick = tvNick;
    this.packetText = tvPacket;
    this.receivePacket = tvReceivePacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlItemWxPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips parent layout params, so the root's layout_ attributes are not
    // applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlItemWxPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, LayoutInflater uses it to create the root's layout params even
    // though attachToRoot is false. The root is returned unattached unless attachToParent asks for
    // addView below.
    View root = inflater.inflate(R.layout.jl_item_wx_packet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlItemWxPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Any break jumps straight to the throw after this block, with id still naming the lookup that
    // failed.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      AppCompatImageView packet = rootView.findViewById(id);
      if (packet == null) {
        break missingId;
      }

      id = R.id.ll_receive;
      LinearLayoutCompat receiveLayout = rootView.findViewById(id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.tv_packet;
      AppCompatTextView packetText = rootView.findViewById(id);
      if (packetText == null) {
        break missingId;
      }

      // The order of checks decides which id is reported: with both tv_packet and
      // tv_receive_packet missing, the message names tv_packet.
      id = R.id.tv_receive_packet;
      AppCompatTextView receivePacket = rootView.findViewById(id);
      if (receivePacket == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new JlItemWxPacketBinding((ConstraintLayout) rootView, bg, avatar, packet,
          receiveLayout, nick, packetText, receivePacket);
    }
    // getResourceName expands the failing id; for example, a missing tv_nick gives a name ending
    // in id/tv_nick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}

/*
 * Holds typed references to the root ConstraintLayout and twenty-six children of the
 * tool_activity_red_packet_workshop layout. Six of them, back, draw, effects, next, sticker and
 * text, are stored as nested ToolIncludeRedpacketWorkshopBinding objects rather than raw views.
 * The inflate methods inflate the layout and hand its root to bind, and bind can also be called on
 * a view inflated elsewhere. bind resolves ids one at a time in a fixed order and binds each
 * included view as soon as it is found. It builds the object only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.CustomDrawView;
import com.torrerix.tool.view.ImageRainView;
import com.torrerix.tool.view.RedPacketDrawView;
import com.torrerix.tool.view.RedPacketMoveTextView;
import com.torrerix.tool.view.RedPacketStickerView;

import unnamed.CipherUtil2;

public final class ToolActivityRedPacketWorkshopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * First of six fields holding a nested ToolIncludeRedpacketWorkshopBinding instead of a View;
   * the included layout's children are reached through that object's own fields, not through this
   * class.
   */
  @NonNull
  public final ToolIncludeRedpacketWorkshopBinding back;

  @NonNull
  public final ImageView backPreview;

  @NonNull
  public final AddButtonView bt;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundTextView customBg;

  @NonNull
  public final ImageView customIv;

  @NonNull
  public final RoundTextView downLoad;

  @NonNull
  public final ToolIncludeRedpacketWorkshopBinding draw;

  @NonNull
  public final ImageView drawBg;

  @NonNull
  public final CustomDrawView drawView;

  @NonNull
  public final RedPacketDrawView drawViewDialog;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ToolIncludeRedpacketWorkshopBinding effects;

  @NonNull
  public final ImageRainView effectsView;

  @NonNull
  public final RedPacketMoveTextView effectsViewDialog;

  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final ToolIncludeRedpacketWorkshopBinding next;

  @NonNull
  public final TextView permission;

  @NonNull
  public final RoundTextView preview;

  @NonNull
  public final RoundTextView save;

  /**
   * Typed only as View, so it is found by id like the others but offers no subtype methods without
   * a cast.
   */
  @NonNull
  public final View selectIv;

  @NonNull
  public final ToolIncludeRedpacketWorkshopBinding sticker;

  @NonNull
  public final RedPacketStickerView stickerViewDialog;

  @NonNull
  public final ToolIncludeRedpacketWorkshopBinding text;

  @NonNull
  public final TextView title;

  /**
   * Private; its only caller is bind, which passes the six nested bindings in place of the raw
   * included views.
   */
  private ToolActivityRedPacketWorkshopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolIncludeRedpacketWorkshopBinding back, @NonNull ImageView backPreview,
      @NonNull AddButtonView bt, @NonNull TextView cancel, @NonNull RoundConstraintLayout container,
      @NonNull RoundTextView customBg, @NonNull ImageView customIv, @NonNull RoundTextView downLoad,
      @NonNull ToolIncludeRedpacketWorkshopBinding draw, @NonNull ImageView drawBg,
      @NonNull CustomDrawView drawView, @NonNull RedPacketDrawView drawViewDialog,
      @NonNull EditText editTitle, @NonNull ToolIncludeRedpacketWorkshopBinding effects,
      @NonNull ImageRainView effectsView, @NonNull RedPacketMoveTextView effectsViewDialog,
      @NonNull RoundLinearLayout layout, @NonNull ToolIncludeRedpacketWorkshopBinding next,
      @NonNull TextView permission, @NonNull RoundTextView preview, @NonNull RoundTextView save,
      @NonNull View selectIv, @NonNull ToolIncludeRedpacketWorkshopBinding sticker,
      @NonNull RedPacketStickerView stickerViewDialog,
      @NonNull ToolIncludeRedpacketWorkshopBinding text, @NonNull TextView title) {
    this.root = rootView;
    this.back = back;
    this.backPreview = backPreview;
    this.bt = bt;
    this.cancel = cancel;
    this.container = container;
    this.customBg = customBg;
    this.customIv = customIv;
    this.downLoad = downLoad;
    this.draw = draw;
    this.drawBg = drawBg;
    this.drawView = drawView;
    this.drawViewDialog = drawViewDialog;
    this.editTitle = editTitle;
    this.effects = effects;
    this.effectsView = effectsView;
    this.effectsViewDialog = effectsViewDialog;
    this.layout = layout;
    this.next = next;
    this.permission = permission;
    this.preview = preview;
    this.save = save;
    this.selectIv = selectIv;
    this.sticker = sticker;
    this.stickerViewDialog = stickerViewDialog;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent and no attaching: the caller must place getRoot() in a window or container itself.
   */
  @NonNull
  public static ToolActivityRedPacketWorkshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityRedPacketWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root, not parent; that root is what
    // bind searches and what getRoot later returns. parent, if given, still sets its layout
    // parameters.
    View root = inflater.inflate(R.layout.tool_activity_red_packet_workshop, parent, false);
    // Attaching by hand requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityRedPacketWorkshopBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the throw below can name the id that failed.
    int id;
    // Any failed lookup breaks here to the throw, and the return inside is reached only when all
    // twenty-six ids resolve. Lookups run in the order written, so if cancel and title were both
    // absent the error would name cancel.
    missingId: {
      id = R.id.back;
      // Looked up as a plain View, because the result stores only the nested binding and not this
      // view.
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }
      // Binds the include as soon as its root is found, so any exception the nested bind raises
      // propagates from here before the later ids in this method are checked.
      ToolIncludeRedpacketWorkshopBinding backBinding = ToolIncludeRedpacketWorkshopBinding.bind(back);

      id = R.id.back_preview;
      ImageView backPreview = rootView.findViewById(id);
      if (backPreview == null) {
        break missingId;
      }

      id = R.id.bt;
      AddButtonView bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.custom_bg;
      RoundTextView customBg = rootView.findViewById(id);
      if (customBg == null) {
        break missingId;
      }

      id = R.id.custom_iv;
      ImageView customIv = rootView.findViewById(id);
      if (customIv == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.draw;
      View draw = rootView.findViewById(id);
      if (draw == null) {
        break missingId;
      }
      // Same pattern for draw: the View is found, null-checked, then replaced by its nested
      // binding, and the raw View is not kept.
      ToolIncludeRedpacketWorkshopBinding drawBinding = ToolIncludeRedpacketWorkshopBinding.bind(draw);

      id = R.id.draw_bg;
      ImageView drawBg = rootView.findViewById(id);
      if (drawBg == null) {
        break missingId;
      }

      id = R.id.draw_view;
      CustomDrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.draw_view_dialog;
      RedPacketDrawView drawViewDialog = rootView.findViewById(id);
      if (drawViewDialog == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.effects;
      View effects = rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }
      ToolIncludeRedpacketWorkshopBinding effectsBinding = ToolIncludeRedpacketWorkshopBinding.bind(effects);

      id = R.id.effects_view;
      ImageRainView effectsView = rootView.findViewById(id);
      if (effectsView == null) {
        break missingId;
      }

      id = R.id.effects_view_dialog;
      RedPacketMoveTextView effectsViewDialog = rootView.findViewById(id);
      if (effectsViewDialog == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.next;
      View next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }
      // next is bound the same way; the nested bindings for back, draw, effects, next, sticker and
      // text each wrap the view found under its own id.
      ToolIncludeRedpacketWorkshopBinding nextBinding = ToolIncludeRedpacketWorkshopBinding.bind(next);

      id = R.id.permission;
      TextView permission = rootView.findViewById(id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.preview;
      RoundTextView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_iv;
      View selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.sticker;
      View sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }
      ToolIncludeRedpacketWorkshopBinding stickerBinding = ToolIncludeRedpacketWorkshopBinding.bind(sticker);

      id = R.id.sticker_view_dialog;
      RedPacketStickerView stickerViewDialog = rootView.findViewById(id);
      if (stickerViewDialog == null) {
        break missingId;
      }

      id = R.id.text;
      View text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      ToolIncludeRedpacketWorkshopBinding textBinding = ToolIncludeRedpacketWorkshopBinding.bind(text);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, into the constructor; the cast
      // requires the layout root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ToolActivityRedPacketWorkshopBinding((ConstraintLayout) rootView, backBinding,
          backPreview, bt, cancel, container, customBg, customIv, downLoad, drawBinding, drawBg,
          drawView, drawViewDialog, editTitle, effectsBinding, effectsView, effectsViewDialog,
          layout, nextBinding, permission, preview, save, selectIv, stickerBinding,
          stickerViewDialog, textBinding, title);
    }
    // Turns the failed numeric id into its package:type/entry resource name; getResourceName
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decrypted prefix with the resource name appended.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

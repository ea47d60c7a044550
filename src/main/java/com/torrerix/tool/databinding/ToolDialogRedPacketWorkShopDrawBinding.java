/*
 * Binds the thirteen child views of the tool_dialog_red_packet_work_shop_draw layout, among them
 * image buttons, rounded text views, a CustomSeekBar, a RecyclerView and a size label, to typed
 * public fields. Each inflate overload inflates the layout and hands the root to bind. bind
 * searches the root's subtree for each id in a fixed order and constructs the binding only when
 * all thirteen are found. Otherwise it throws an exception carrying the resource name of the first
 * missing id, so a layout edit that drops or renames a view fails at bind time rather than at
 * first use.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.CustomSeekBar;

import unnamed.CipherUtil2;

public final class ToolDialogRedPacketWorkShopDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView click;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView eraser;

  @NonNull
  public final ImageView eraserIv;

  @NonNull
  public final RoundTextView paint;

  @NonNull
  public final ImageView paintIv;

  @NonNull
  public final CustomSeekBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundTextView selectEraser;

  @NonNull
  public final RoundTextView selectEraserBg;

  @NonNull
  public final RoundTextView selectPaint;

  @NonNull
  public final RoundTextView selectPaintBg;

  @NonNull
  public final TextView sizeTv;

  /**
   * Private constructor that only stores the views; bind is the sole caller and has already
   * rejected null for each argument.
   */
  private ToolDialogRedPacketWorkShopDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView click, @NonNull ImageView close, @NonNull RoundTextView eraser,
      @NonNull ImageView eraserIv, @NonNull RoundTextView paint, @NonNull ImageView paintIv,
      @NonNull CustomSeekBar progress, @NonNull RecyclerView recycler,
      @NonNull RoundTextView selectEraser, @NonNull RoundTextView selectEraserBg,
      @NonNull RoundTextView selectPaint, @NonNull RoundTextView selectPaintBg,
      @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.click = click;
    this.close = close;
    this.eraser = eraser;
    this.eraserIv = eraserIv;
    this.paint = paint;
    this.paintIv = paintIv;
    this.progress = progress;
    this.recycler = recycler;
    this.selectEraser = selectEraser;
    this.selectEraserBg = selectEraserBg;
    this.selectPaint = selectPaint;
    this.selectPaintBg = selectPaintBg;
    this.sizeTv = sizeTv;
  }

  /**
   * Returns the inflated or supplied root view, typed as the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogRedPacketWorkShopDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller must add getRoot() to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedPacketWorkShopDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here because attachToRoot is false. Attaching
    // happens separately so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.tool_dialog_red_packet_work_shop_draw, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedPacketWorkShopDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Exiting this block by break skips the constructor and falls through to the error path. The
    // id variable is assigned before each lookup so that it names the failing one.
    missingId: {
      id = R.id.click;
      ImageView click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eraser;
      RoundTextView eraser = rootView.findViewById(id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.eraser_iv;
      ImageView eraserIv = rootView.findViewById(id);
      if (eraserIv == null) {
        break missingId;
      }

      id = R.id.paint;
      RoundTextView paint = rootView.findViewById(id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.paint_iv;
      ImageView paintIv = rootView.findViewById(id);
      if (paintIv == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById is generic, so the cast to CustomSeekBar happens on assignment; a view with
      // this id but of another class throws ClassCastException rather than breaking out.
      CustomSeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The same type rule applies to the RecyclerView lookup.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_eraser;
      RoundTextView selectEraser = rootView.findViewById(id);
      if (selectEraser == null) {
        break missingId;
      }

      id = R.id.select_eraser_bg;
      RoundTextView selectEraserBg = rootView.findViewById(id);
      if (selectEraserBg == null) {
        break missingId;
      }

      id = R.id.select_paint;
      RoundTextView selectPaint = rootView.findViewById(id);
      if (selectPaint == null) {
        break missingId;
      }

      id = R.id.select_paint_bg;
      RoundTextView selectPaintBg = rootView.findViewById(id);
      if (selectPaintBg == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires the root
      // itself to be a ConstraintLayout.
      return new ToolDialogRedPacketWorkShopDrawBinding((ConstraintLayout) rootView, click, close,
          eraser, eraserIv, paint, paintIv, progress, recycler, selectEraser, selectEraserBg,
          selectPaint, selectPaintBg, sizeTv);
    }
    // Example: if recycler is absent but the eight views before it exist, id holds R.id.recycler
    // here. getResourceName returns its full name in package:type/entry form, ending in
    // id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}

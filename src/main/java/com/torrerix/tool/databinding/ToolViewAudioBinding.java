/*
 * Gives typed access to the seven child views of the tool_view_audio layout: three images, a
 * rounded text named bg, a nested ConstraintLayout named layout, a HorizontalProgressView and a
 * RecyclerView. inflate creates the layout, optionally attaches it, and passes the root to bind.
 * bind looks up each child by id in declaration order and builds the binding only when all seven
 * exist. Otherwise it throws NullPointerException with the resource name of the first id that was
 * not found.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final RoundTextView bg;

  /**
   * layout is a ConstraintLayout separate from root; both have the same type, so swapping the
   * constructor's first two arguments would compile silently.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView pan;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView rotation;

  private ToolViewAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioIv,
      @NonNull RoundTextView bg, @NonNull ConstraintLayout layout, @NonNull ImageView pan,
      @NonNull HorizontalProgressView progress, @NonNull RecyclerView recycler,
      @NonNull ImageView rotation) {
    this.root = rootView;
    this.audioIv = audioIv;
    this.bg = bg;
    this.layout = layout;
    this.pan = pan;
    this.progress = progress;
    this.recycler = recycler;
    this.rotation = rotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind while the parent still supplies
    // LayoutParams; attaching happens on the next line only when asked for.
    View root = inflater.inflate(R.layout.tool_view_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewAudioBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.audio_iv;
      ImageView audioIv = rootView.findViewById(id);
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundTextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // findViewById checks rootView itself before its descendants, so if the root carried
      // R.id.layout, layout would refer to the root.
      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pan;
      ImageView pan = rootView.findViewById(id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup is cast to HorizontalProgressView at assignment; a view of another
      // class with this id throws ClassCastException here, not NullPointerException.
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rotation;
      ImageView rotation = rootView.findViewById(id);
      if (rotation == null) {
        break missingId;
      }

      // Construction happens only after all seven lookups are non-null, and the cast requires the
      // root to be a ConstraintLayout.
      return new ToolViewAudioBinding((ConstraintLayout) rootView, audioIv, bg, layout, pan,
          progress, recycler, rotation);
    }
    // id holds the first failed lookup; for example, with audio_iv through progress present but
    // recycler absent, the name of R.id.recycler goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

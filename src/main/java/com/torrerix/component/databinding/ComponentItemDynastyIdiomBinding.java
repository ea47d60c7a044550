/*
 * Holds the views of the dynasty idiom item layout: two arrow text views and the idiom text, each
 * found under the root by id. idiomRoot is not looked up; it is the root itself, so idiomRoot and
 * getRoot() return the same object. inflate always inflates the layout detached, optionally adds
 * it to the parent, and then calls bind. bind throws, naming the first id it could not find.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.CipherUtil2;

public final class ComponentItemDynastyIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstArrow;

  @NonNull
  public final TextView secondArrow;

  /**
   * Set from the cast root view in bind, not from its own lookup.
   */
  @NonNull
  public final ConstraintLayout idiomRoot;

  @NonNull
  public final TextView idiomText;

  private ComponentItemDynastyIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrow1, @NonNull TextView arrow2,
      @NonNull ConstraintLayout idiomRoot, @NonNull TextView tvIdiom) {
    this.rootView = rootView;
    this.firstArrow = arrow1;
    this.secondArrow = arrow2;
    this.idiomRoot = idiomRoot;
    this.idiomText = tvIdiom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemDynastyIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemDynastyIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only attach; attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.component_item_dynasty_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemDynastyIdiomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow1;
      TextView firstArrow = rootView.findViewById(id);
      if (firstArrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      TextView secondArrow = rootView.findViewById(id);
      if (secondArrow == null) {
        break missingId;
      }

      // This cast runs before the tvIdiom lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, even when tvIdiom is also missing.
      ConstraintLayout idiomRoot = (ConstraintLayout) rootView;

      id = R.id.tvIdiom;
      TextView idiomText = rootView.findViewById(id);
      if (idiomText == null) {
        break missingId;
      }

      return new ComponentItemDynastyIdiomBinding((ConstraintLayout) rootView, firstArrow,
          secondArrow, idiomRoot, idiomText);
    }
    // id keeps the value set just before the break: if arrow1 resolved and arrow2 did not, the
    // message ends with the resource name of arrow2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

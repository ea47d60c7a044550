/*
 * Binds the education_view_guest_seated layout to a holder of four typed child views under a
 * ConstraintLayout root. Both inflate overloads inflate the layout detached and pass its root to
 * bind. Bind looks the children up in a fixed order and either builds the holder or throws, naming
 * the first missing id.
 */
package com.torrerix.education.databinding;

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
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewGuestSeatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final TextView asd;

  @NonNull
  public final ImageView emp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private EducationViewGuestSeatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull TextView asd, @NonNull ImageView emp,
      @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.add = add;
    this.asd = asd;
    this.emp = emp;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewGuestSeatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGuestSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind.
    // Attaching is then done by the addView call below.
    View root = inflater.inflate(R.layout.education_view_guest_seated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGuestSeatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each findViewById is what lets the code after the block name the
      // culprit. If add and asd are found but emp is not, the exception reports R.id.emp's
      // resource name.
      id = R.id.add;
      RoundTextView add = (RoundTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.asd;
      TextView asd = (TextView) rootView.findViewById(id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = (ImageView) rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only once every child exists.
      return new EducationViewGuestSeatedBinding((ConstraintLayout) rootView, add, asd, emp,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message is the CipherUtil2.decrypt result followed by the missing
    // view's resource name.
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

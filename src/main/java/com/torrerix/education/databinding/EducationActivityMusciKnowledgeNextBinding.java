/*
 * Wraps the education_activity_musci_knowledge_next layout, exposing its back image, recycler list
 * and title text as typed non-null fields under a ConstraintLayout root. inflate creates the views
 * without attaching them, adds the root to a parent if asked, and passes it to bind. bind checks
 * the three ids in order and throws on the first one that is missing.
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

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityMusciKnowledgeNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private EducationActivityMusciKnowledgeNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityMusciKnowledgeNextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityMusciKnowledgeNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, which bind casts. Attachment,
    // when requested, is done by the addView call and needs a non-null parent.
    View root = inflater.inflate(R.layout.education_activity_musci_knowledge_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityMusciKnowledgeNextBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. The root must be a ConstraintLayout,
      // or the cast throws.
      return new EducationActivityMusciKnowledgeNextBinding((ConstraintLayout) rootView, backButton,
          recyclerView, titleText);
    }
    // On a break, id is the first id not found. For example, it is R.id.recycler when back exists
    // but the list does not, and that id's resource name is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

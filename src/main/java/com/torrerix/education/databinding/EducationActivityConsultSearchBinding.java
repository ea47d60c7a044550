/*
 * Binds the eleven child views of the consult search layout to typed fields. These include a
 * ConstraintLayout Group, an EditText, and round views from the component library. inflate creates
 * the tree and passes its root to bind. bind looks each child up by id, in the same order as the
 * constructor parameters, and returns a binding only if every lookup succeeds. If any lookup
 * fails, it throws with the resource name of the first missing id, so a returned binding never
 * holds a null view.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityConsultSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backText;

  /**
   * A ConstraintLayout Group is a helper object, yet it has its own id and is found by
   * findViewById just like the other children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView nullIcon;

  @NonNull
  public final TextView nullText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as RoundTextView, so the view with id search_bt must be that class.
   */
  @NonNull
  public final RoundTextView searchButton;

  /**
   * An EditText, unlike the other text fields, so its contents can be edited.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RoundConstraintLayout searchLayout;

  @NonNull
  public final TextView title;

  private EducationActivityConsultSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView backText, @NonNull Group group,
      @NonNull ImageView nullIcon, @NonNull TextView nullText, @NonNull RecyclerView recycler,
      @NonNull RoundTextView searchButton, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull RoundConstraintLayout searchLayout,
      @NonNull TextView title) {
    // Fields are assigned in the same order as the parameters; bind passes its locals
    // positionally, so reordering parameters here must be matched there.
    this.rootView = rootView;
    this.back = back;
    this.backText = backText;
    this.group = group;
    this.nullIcon = nullIcon;
    this.nullText = nullText;
    this.recycler = recycler;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityConsultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root free to be added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityConsultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root and not the parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.education_activity_consult_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityConsultSearchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Eleven lookups in a row; the first null leaves the block at once, so later ids are never
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.group;
      // The result of findViewById is typed as Group, so a view of another class under this id
      // would throw ClassCastException rather than break out.
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIcon = rootView.findViewById(id);
      if (nullIcon == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullText = rootView.findViewById(id);
      if (nullText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bt;
      RoundTextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RoundConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when none of the eleven lookups returned null; the root must be a
      // ConstraintLayout for the cast.
      return new EducationActivityConsultSearchBinding((ConstraintLayout) rootView, back, backText,
          group, nullIcon, nullText, recycler, searchButton, searchInput, searchIcon, searchLayout,
          title);
    }
    // Example: if search_et is missing, the first seven views were found and are dropped, and
    // search_et's full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}

/*
 * Binds the views of the education_view_consult_search layout to typed fields: a RecyclerView, a
 * search field with its button, icon and container, a title and a ViewPager2. The inflate
 * overloads build the tree and call bind. bind looks up the seven child views in order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewConsultSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundTextView searchBt;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RoundConstraintLayout searchLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private EducationViewConsultSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull RoundTextView searchBt, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull RoundConstraintLayout searchLayout,
      @NonNull TextView title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.searchBt = searchBt;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewConsultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewConsultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.education_view_consult_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewConsultSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The resource ids here use snake_case while the fields use camelCase. The layout must
      // define search_bt; the field name has no bearing on the lookup.
      id = R.id.search_bt;
      RoundTextView searchBt = rootView.findViewById(id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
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

      id = R.id.viewpager;
      // If the view with this id is not a ViewPager2, the generic return is cast here and throws
      // ClassCastException, not the NullPointerException below.
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all seven lookups have passed.
      return new EducationViewConsultSearchBinding((ConstraintLayout) rootView, recycler, searchBt,
          searchEt, searchIv, searchLayout, title, viewpager);
    }
    // When several views are absent, id names only the first in lookup order; recycler is checked
    // before viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

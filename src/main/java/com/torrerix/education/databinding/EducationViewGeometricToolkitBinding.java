/*
 * Holds direct references to the views of the education_view_geometric_toolkit layout so callers
 * reach them without repeated lookups. Either inflate method builds the layout and hands its root
 * to bind, which finds five child views by id and passes them with the root to the private
 * constructor; bind also accepts a root inflated elsewhere. If any of the five is absent, no
 * binding is made and a NullPointerException carries the missing view's resource name. All fields
 * are final and set once, so a binding does not change after creation.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewGeometricToolkitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final RoundImageView mainBackground;

  @NonNull
  public final ImageView titleImage;

  private EducationViewGeometricToolkitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull ImageView iconImage, @NonNull CardView mainCard,
      @NonNull RoundImageView mainBackground, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.mainCard = mainCard;
    this.mainBackground = mainBackground;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewGeometricToolkitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGeometricToolkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent without adding it; attaching happens below only on request, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_geometric_toolkit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGeometricToolkitBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when the labeled block is left by break
    // it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.geometricDesc;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.geometricIcon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.geometricMain;
      CardView mainCard = rootView.findViewById(id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.geometricMainBg;
      RoundImageView mainBackground = rootView.findViewById(id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.geometricTitle;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view; the cast requires the root itself to be
      // a ConstraintLayout, or a ClassCastException is thrown here.
      return new EducationViewGeometricToolkitBinding((ConstraintLayout) rootView, descriptionText,
          iconImage, mainCard, mainBackground, titleImage);
    }
    // Converts the numeric id of the failed lookup into its resource name in package:type/entry
    // form; lookups stop at the first miss, so if geometricIcon and geometricTitle are both absent
    // only geometricIcon is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the CipherUtil2.decrypt result with the resource name appended.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

/*
 * Binds the views of the education_view_zheng_feng_exm layout to typed final fields, so callers
 * reach each child without repeated lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind finds all fifteen child views by id under that root and builds an
 * instance only when every one is present. A view that is not found stops the lookups at once and
 * raises an exception naming that id, so a binding never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewZhengFengExmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, so the ViewBinding
   * contract returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView backButton;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final RoundTextView goButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView killImage;

  @NonNull
  public final TextView kuaijiText;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView smokeText;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final ImageView wrongImage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the parameters follow bind's lookup order.
   */
  private EducationViewZhengFengExmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView back, @NonNull TextView bank, @NonNull RoundTextView go,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView kill,
      @NonNull TextView kuaiji, @NonNull ImageView progress, @NonNull TextView size,
      @NonNull TextView smoke, @NonNull ImageView star, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull ImageView wrong) {
    this.rootView = rootView;
    this.backButton = back;
    this.bankText = bank;
    this.goButton = go;
    this.firstImage = img1;
    this.secondImage = img2;
    this.killImage = kill;
    this.kuaijiText = kuaiji;
    this.progressImage = progress;
    this.sizeText = size;
    this.smokeText = smoke;
    this.starImage = star;
    this.firstView = view1;
    this.secondView = view2;
    this.thirdView = view3;
    this.wrongImage = wrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewZhengFengExmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params and
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhengFengExmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a parent, if given, still supplies layout
    // params for the root's layout attributes, and attaching happens just below only when asked.
    View root = inflater.inflate(R.layout.education_view_zheng_feng_exm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhengFengExmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it still knows which lookup failed.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return below; because
    // the checks run in a fixed order, if both kill and star are absent the exception names kill,
    // which is looked up first.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants; a view with this id but another class
      // makes the generic assignment throw ClassCastException instead of taking the break path.
      RoundTextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bankText = rootView.findViewById(id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.go;
      RoundTextView goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.kill;
      ImageView killImage = rootView.findViewById(id);
      if (killImage == null) {
        break missingId;
      }

      id = R.id.kuaiji;
      TextView kuaijiText = rootView.findViewById(id);
      if (kuaijiText == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.smoke;
      TextView smokeText = rootView.findViewById(id);
      if (smokeText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView starImage = rootView.findViewById(id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.view1;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.view2;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.view3;
      View thirdView = rootView.findViewById(id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.wrong;
      ImageView wrongImage = rootView.findViewById(id);
      if (wrongImage == null) {
        break missingId;
      }

      // Reached only after all lookups pass; the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new EducationViewZhengFengExmBinding((ConstraintLayout) rootView, backButton, bankText,
          goButton, firstImage, secondImage, killImage, kuaijiText, progressImage, sizeText,
          smokeText, starImage, firstView, secondView, thirdView, wrongImage);
    }
    // getResourceName turns the numeric id into its package:id/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever CipherUtil2.decrypt returns for its constant argument, followed by
    // that resource name; the exception type reflects the null lookup that led here.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

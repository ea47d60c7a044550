/*
 * Binds the education_dialog_exam_checkout layout to fields for two RoundTextView views, close and
 * retry, two TextViews, and an ImageView. Its root is a RoundConstraintLayout rather than a plain
 * ConstraintLayout. inflate builds the tree and passes it to bind, which finds each id in order
 * and throws on the first one missing. getRoot returns the root with its RoundConstraintLayout
 * type, so callers need no cast.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogExamCheckoutBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout to match the cast in bind; changing the layout's root element
   * requires changing both.
   */
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final RoundTextView close;

  @NonNull
  public final RoundTextView retry;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final ImageView transitionImage;

  private EducationDialogExamCheckoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView close, @NonNull RoundTextView retry, @NonNull TextView textView57,
      @NonNull TextView textView86, @NonNull ImageView transitionImage) {
    this.root = rootView;
    this.close = close;
    this.retry = retry;
    this.textView57 = textView57;
    this.textView86 = textView86;
    this.transitionImage = transitionImage;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationDialogExamCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and takes no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogExamCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; with attachToParent true it must be non-null, since
    // the root is added to it next.
    View root = inflater.inflate(R.layout.education_dialog_exam_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogExamCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that view's id, so on a break it holds the first of close,
    // retry, textView57, textView86 and transitionImage that was missing.
    missingId: {
      id = R.id.close;
      RoundTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.retry;
      RoundTextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = rootView.findViewById(id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.transitionImage;
      ImageView transitionImage = rootView.findViewById(id);
      if (transitionImage == null) {
        break missingId;
      }

      // If the inflated root is not a RoundConstraintLayout, this cast throws ClassCastException,
      // even after all five lookups succeed.
      return new EducationDialogExamCheckoutBinding((RoundConstraintLayout) rootView, close, retry,
          textView57, textView86, transitionImage);
    }
    // The missing id's resource name, for example one ending in id/textView86, is appended to the
    // exception message so the absent view can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}

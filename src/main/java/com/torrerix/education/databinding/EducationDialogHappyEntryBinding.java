/*
 * Binds the education_dialog_happy_entry layout. The inflate overloads build the tree, and bind
 * looks up six child views in order. The private constructor keeps those views and the
 * ConstraintLayout root in public final fields. The first id that bind cannot find ends the
 * lookups with a NullPointerException carrying that id's resource name.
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

public final class EducationDialogHappyEntryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.container and typed as RoundTextView.
     */
    @NonNull
    public final RoundTextView containerView;

    /**
     * firstImage and secondImage come from R.id.img1 and R.id.img2 respectively.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Found under R.id.never.
     */
    @NonNull
    public final TextView neverText;

    /**
     * Found under R.id.title but typed as ImageView here, so in this layout that id must belong to
     * an image view.
     */
    @NonNull
    public final ImageView titleImage;

    /**
     * Found under R.id.yes.
     */
    @NonNull
    public final RoundTextView yesButton;

    private EducationDialogHappyEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView containerView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull TextView neverText,
            @NonNull ImageView titleImage, @NonNull RoundTextView yesButton) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.neverText = neverText;
        this.titleImage = titleImage;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationDialogHappyEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationDialogHappyEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the returned view; parent only supplies layout params.
        View root = inflater.inflate(R.layout.education_dialog_happy_entry, parent, false);
        // Adds the root to parent by hand, which throws NullPointerException if parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationDialogHappyEntryBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Each found view falls through to the next lookup. A break jumps past the return with id
        // naming the view that is absent.
        missingId: {
            id = R.id.container;
            RoundTextView containerView = rootView.findViewById(id);
            if (containerView == null) {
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

            id = R.id.never;
            TextView neverText = rootView.findViewById(id);
            if (neverText == null) {
                break missingId;
            }

            // Typed as ImageView, so a view of another type under R.id.title makes the assignment
            // throw ClassCastException rather than reach the null check.
            id = R.id.title;
            ImageView titleImage = rootView.findViewById(id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.yes;
            RoundTextView yesButton = rootView.findViewById(id);
            if (yesButton == null) {
                break missingId;
            }

            // Reached only after all six views are found; the cast requires the layout root to be
            // a ConstraintLayout.
            return new EducationDialogHappyEntryBinding((ConstraintLayout) rootView, containerView,
                    firstImage, secondImage, neverText, titleImage, yesButton);
        }
        // Builds the package:type/entry name of the failing id. It is appended to
        // CipherUtil2.decrypt's result in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

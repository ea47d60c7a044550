/*
 * Binds the education_dialog_gold_genius layout, which needs five child views. The inflate
 * overloads create the tree, and bind looks the views up in order. bind either stores them with
 * the root in public final fields or throws a NullPointerException named after the first id it
 * cannot find.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogGoldGeniusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.container and typed as RoundTextView, even though the field is called
     * containerView.
     */
    @NonNull
    public final RoundTextView containerView;

    @NonNull
    public final RoundTextView finishButton;

    /**
     * finishButton and secondFinishButton come from R.id.finish and R.id.finish1 respectively.
     */
    @NonNull
    public final RoundTextView secondFinishButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RoundTextView nextButton;

    private EducationDialogGoldGeniusBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView containerView, @NonNull RoundTextView finishButton,
            @NonNull RoundTextView secondFinishButton, @NonNull ImageView image,
            @NonNull RoundTextView nextButton) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.finishButton = finishButton;
        this.secondFinishButton = secondFinishButton;
        this.image = image;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationDialogGoldGeniusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationDialogGoldGeniusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; parent, if any, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.education_dialog_gold_genius, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationDialogGoldGeniusBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out with id still holding that lookup's id, and the lookups after
        // it never run.
        missingId: {
            id = R.id.container;
            RoundTextView containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.finish;
            RoundTextView finishButton = rootView.findViewById(id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.finish1;
            RoundTextView secondFinishButton = rootView.findViewById(id);
            if (secondFinishButton == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.next;
            RoundTextView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            // Only reached once all five views are found; the cast requires a ConstraintLayout
            // root.
            return new EducationDialogGoldGeniusBinding((ConstraintLayout) rootView, containerView,
                    finishButton, secondFinishButton, image, nextButton);
        }
        // Names the missing view in package:type/entry form and appends it to
        // CipherUtil2.decrypt's result in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

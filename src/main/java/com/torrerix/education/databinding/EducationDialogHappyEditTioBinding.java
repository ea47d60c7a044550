/*
 * Binds the education_dialog_happy_edit_tio layout's two child views, button and containerView,
 * under a ConstraintLayout root. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogHappyEditTioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.btn.
     */
    @NonNull
    public final RoundTextView button;

    @NonNull
    public final RoundTextView containerView;

    private EducationDialogHappyEditTioBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView button, @NonNull RoundTextView containerView) {
        this.rootView = rootView;
        this.button = button;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationDialogHappyEditTioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationDialogHappyEditTioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root comes back; parent only shapes layout params.
        View root = inflater.inflate(R.layout.education_dialog_happy_edit_tio, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationDialogHappyEditTioBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // A break here leaves id set to the failing lookup, for example R.id.container if only btn
        // was found.
        missingId: {
            id = R.id.btn;
            RoundTextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.container;
            RoundTextView containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a ConstraintLayout for the
            // cast to pass.
            return new EducationDialogHappyEditTioBinding((ConstraintLayout) rootView, button,
                    containerView);
        }
        // Looks up the package:type/entry name of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

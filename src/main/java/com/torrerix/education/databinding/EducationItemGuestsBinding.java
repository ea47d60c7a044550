/*
 * Binds the education_item_guests layout to typed view references. inflate builds the layout and
 * passes its root to bind, which looks up seven child views by id. bind then wraps them, with the
 * root, in one object whose public final fields callers read directly. The ids are checked in a
 * fixed order, and the first lookup that returns null ends the search with a NullPointerException
 * naming that id's resource. A binding is therefore either complete or not created at all.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemGuestsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox box;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final RoundTextView container;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView relation;

    @NonNull
    public final SlideLayout slideLayout;

    private EducationItemGuestsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox box,
            @NonNull ImageView cancle, @NonNull RoundTextView container,
            @NonNull TextView name, @NonNull TextView number, @NonNull TextView relation,
            @NonNull SlideLayout slideLayout) {
        this.rootView = rootView;
        this.box = box;
        // bind finds this view under R.id.cancle and the constructor stores it as cancelImage, so
        // code that searches the layout itself must use the id cancle, not the field name.
        this.cancelImage = cancle;
        this.container = container;
        this.name = name;
        this.number = number;
        this.relation = relation;
        this.slideLayout = slideLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationItemGuestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationItemGuestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when the caller asks to attach, so
        // a non-null parent still supplies layout params; the view is then added by hand below.
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.education_item_guests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationItemGuestsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step sets id before calling findViewById, so after a break id still holds the view
        // that was missing. For example, if box and cancle are found but container is not, id
        // equals R.id.container when control reaches the throw.
        missingId: {
            id = R.id.box;
            CheckBox box = rootView.findViewById(id);
            if (box == null) {
                break missingId;
            }

            id = R.id.cancle;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.container;
            RoundTextView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.relation;
            TextView relation = rootView.findViewById(id);
            if (relation == null) {
                break missingId;
            }

            id = R.id.slideLayout;
            SlideLayout slideLayout = rootView.findViewById(id);
            if (slideLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type makes it throw ClassCastException.
            return new EducationItemGuestsBinding((ConstraintLayout) rootView, box, cancel,
                    container, name, number, relation, slideLayout);
        }
        // This is reached only through a break. getResourceName turns the saved int id into its
        // full resource name, so the exception message identifies the view rather than showing a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

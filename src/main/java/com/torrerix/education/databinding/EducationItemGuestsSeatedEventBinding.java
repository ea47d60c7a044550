/*
 * Binds the education_item_guests_seated_event layout, a ConstraintLayout holding eight named
 * child views, to one immutable holder. The two inflate overloads create the view tree and
 * delegate to bind; bind can also be called directly on a tree that already exists. bind resolves
 * the ids one at a time. The first id it cannot find is reported through a NullPointerException
 * carrying that id's resource name, and no binding is built.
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

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemGuestsSeatedEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView container;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final RoundTextView edit;

    @NonNull
    public final TextView fact;

    @NonNull
    public final TextView size;

    @NonNull
    public final SlideLayout slideLayout;

    @NonNull
    public final TextView theme;

    private EducationItemGuestsSeatedEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView container, @NonNull TextView date, @NonNull ImageView delete,
            @NonNull RoundTextView edit, @NonNull TextView fact, @NonNull TextView size,
            @NonNull SlideLayout slideLayout, @NonNull TextView theme) {
        this.rootView = rootView;
        this.container = container;
        this.date = date;
        this.delete = delete;
        this.edit = edit;
        this.fact = fact;
        this.size = size;
        this.slideLayout = slideLayout;
        this.theme = theme;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationItemGuestsSeatedEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent: the root gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationItemGuestsSeatedEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false here and attachment happens below through addView, so
        // the attach flag never reaches the inflater. A true flag with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.education_item_guests_seated_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationItemGuestsSeatedEventBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Views are looked up in the order container, date, delete, edit, fact, size, slideLayout,
        // theme. If several are absent, only the first in this order is reported. For example,
        // with both size and theme missing, the message names size.
        missingId: {
            id = R.id.container;
            RoundTextView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit;
            RoundTextView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.fact;
            TextView fact = rootView.findViewById(id);
            if (fact == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }

            id = R.id.slideLayout;
            SlideLayout slideLayout = rootView.findViewById(id);
            if (slideLayout == null) {
                break missingId;
            }

            id = R.id.theme;
            TextView theme = rootView.findViewById(id);
            if (theme == null) {
                break missingId;
            }

            // The ConstraintLayout cast holds only if the inflated root element is that type;
            // otherwise it throws ClassCastException before any binding exists.
            return new EducationItemGuestsSeatedEventBinding((ConstraintLayout) rootView, container,
                    date, delete, edit, fact, size, slideLayout, theme);
        }
        // id still holds the value from the step that broke out, so the name resolved here matches
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

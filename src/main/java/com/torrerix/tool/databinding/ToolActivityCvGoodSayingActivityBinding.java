/*
 * Binds the tool_activity_cv_good_saying_activity layout's back button, list and title to typed
 * fields. Both inflate methods inflate the layout and then delegate to bind. bind resolves the
 * three ids in the fixed order back, recycler, title. It throws a NullPointerException naming the
 * first id that is missing, so every field of a returned binding is a found view.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityCvGoodSayingActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private ToolActivityCvGoodSayingActivityBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backButton, @NonNull RecyclerView recycler,
            @NonNull TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.recycler = recycler;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolActivityCvGoodSayingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolActivityCvGoodSayingActivityBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to the parent itself, so the result is always the layout's own
        // root. When requested, the parent gets it through addView, which fails if parent is null.
        View root = inflater.inflate(R.layout.tool_activity_cv_good_saying_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolActivityCvGoodSayingActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null lookup breaks to the throw below with id still holding that
        // lookup's id, while a full pass returns from inside.
        missingId: {
            id = R.id.back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The top view must be a ConstraintLayout for this cast to succeed.
            return new ToolActivityCvGoodSayingActivityBinding((ConstraintLayout) rootView,
                    backButton, recycler, titleText);
        }
        // Reports the missing view by the resource name of id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(name));
    }
}

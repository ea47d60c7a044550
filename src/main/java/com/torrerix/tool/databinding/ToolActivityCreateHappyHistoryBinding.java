/*
 * Binds the views of the tool_activity_create_happy_history layout: a back button, an empty-state
 * image, a list and a title. inflate and inflateWithParent both finish in bind. bind resolves the
 * four child ids in order and builds the instance only if all are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

public final class ToolActivityCreateHappyHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backButton;

    /**
     * Bound from R.id.emp.
     */
    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView titleText;

    /**
     * Reached only from bind, after all four lookups have returned non-null views.
     */
    private ToolActivityCreateHappyHistoryBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backButton, @NonNull ImageView emptyView,
            @NonNull RecyclerView recycler, @NonNull TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolActivityCreateHappyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolActivityCreateHappyHistoryBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so a non-null parent only contributes layout params. The
        // explicit addView below performs the attach and keeps the inflated root as the value
        // passed to bind.
        View root = inflater.inflate(R.layout.tool_activity_create_happy_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolActivityCreateHappyHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the throw after this block. For example, a layout without
        // R.id.title gets through back, emp and recycler, then leaves id set to R.id.title.
        missingId: {
            id = R.id.back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.emp;
            ImageView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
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

            // Casting the root requires the layout's top view to be a ConstraintLayout.
            return new ToolActivityCreateHappyHistoryBinding((ConstraintLayout) rootView, backButton,
                    emptyView, recycler, titleText);
        }
        // Turns the last id tried into its resource name for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(name));
    }
}

/*
 * Binds the confirm-and-cancel dialog layout to five typed view fields. inflate produces
 * R.layout.tool_dialog_certain_cancel and passes the root to bind. bind resolves each id in
 * alphabetical order of id name, stops at the first one missing, and otherwise builds the binding
 * through the private constructor.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 确定取消弹出框布局文件
 */
public final class ToolDialogCertainCancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.bg and typed as plain View, so any view class at that id is accepted.
     */
    @NonNull
    public final View background;

    /**
     * Bound from R.id.cancel; certainText below is bound from R.id.certain.
     */
    @NonNull
    public final RoundTextView cancelText;

    @NonNull
    public final RoundTextView certainText;

    /**
     * Bound from R.id.statement; titleText below is bound from R.id.title.
     */
    @NonNull
    public final TextView statementText;

    @NonNull
    public final TextView titleText;

    /**
     * cancelText and certainText share a type, as do statementText and titleText, so the argument
     * order in bind must match this list exactly or the views bind silently swapped.
     */
    private ToolDialogCertainCancelBinding(@NonNull ConstraintLayout rootView,
            @NonNull View background, @NonNull RoundTextView cancelText,
            @NonNull RoundTextView certainText, @NonNull TextView statementText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.background = background;
        this.cancelText = cancelText;
        this.certainText = certainText;
        this.statementText = statementText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolDialogCertainCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolDialogCertainCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and addView below attaches instead; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.tool_dialog_certain_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolDialogCertainCancelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below names the missing one.
        int id;
        // The lookups run in order bg, cancel, certain, statement, title; the first null breaks
        // straight to the throw and leaves the rest unchecked.
        missingId: {
            id = R.id.bg;
            View background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.cancel;
            // findViewById is generic, so a view with id cancel that is not a RoundTextView throws
            // ClassCastException here rather than reaching the break.
            RoundTextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.certain;
            RoundTextView certainText = rootView.findViewById(id);
            if (certainText == null) {
                break missingId;
            }

            id = R.id.statement;
            TextView statementText = rootView.findViewById(id);
            if (statementText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root passed to bind has to be a ConstraintLayout, or this cast fails.
            return new ToolDialogCertainCancelBinding((ConstraintLayout) rootView, background,
                    cancelText, certainText, statementText, titleText);
        }
        // If bg, cancel and certain are found but statement is missing, id is R.id.statement here,
        // and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

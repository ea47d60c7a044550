/*
 * Binds the blessing-saying add dialog layout to seven typed view fields. inflate creates
 * R.layout.tool_dialog_blessing_saying_add and hands its root to bind. bind looks up each id under
 * that root, in alphabetical order of id name, and calls the private constructor only after all
 * are found. The first id that is missing ends the lookups and throws, so an instance only exists
 * with every view present.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 祝福语添加弹出框布局
 */
public final class ToolDialogBlessingSayingAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.container, which is a child looked up under the root and is a separate field
     * from rootView.
     */
    @NonNull
    public final RoundConstraintLayout container;

    @NonNull
    public final RoundTextView dateText;

    @NonNull
    public final RoundTextView disText;

    @NonNull
    public final RoundImageView image;

    /**
     * Bound from R.id.name; sayingEdit below is bound from R.id.saying, and both are
     * RoundEditText.
     */
    @NonNull
    public final RoundEditText nameEdit;

    @NonNull
    public final RoundEditText sayingEdit;

    @NonNull
    public final RoundTextView yesText;

    /**
     * The argument order must match the call in bind; dateText, disText and yesText share one
     * type, so swapping two of them would still compile but bind the wrong views.
     */
    private ToolDialogBlessingSayingAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout container, @NonNull RoundTextView dateText,
            @NonNull RoundTextView disText, @NonNull RoundImageView image,
            @NonNull RoundEditText nameEdit, @NonNull RoundEditText sayingEdit,
            @NonNull RoundTextView yesText) {
        this.rootView = rootView;
        this.container = container;
        this.dateText = dateText;
        this.disText = disText;
        this.image = image;
        this.nameEdit = nameEdit;
        this.sayingEdit = sayingEdit;
        this.yesText = yesText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolDialogBlessingSayingAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolDialogBlessingSayingAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params; the explicit addView
        // attaches, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tool_dialog_blessing_saying_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolDialogBlessingSayingAddBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below names the missing one.
        int id;
        // Checks run top to bottom, and the first null breaks out, so later ids are never looked
        // up and only one missing id is reported even when several are absent.
        missingId: {
            id = R.id.container;
            // findViewById is generic, so a view with this id that is not a RoundConstraintLayout
            // fails with ClassCastException here, not through the break.
            RoundConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date;
            RoundTextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.dis;
            RoundTextView disText = rootView.findViewById(id);
            if (disText == null) {
                break missingId;
            }

            id = R.id.img;
            RoundImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            RoundEditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.saying;
            RoundEditText sayingEdit = rootView.findViewById(id);
            if (sayingEdit == null) {
                break missingId;
            }

            id = R.id.yes;
            RoundTextView yesText = rootView.findViewById(id);
            if (yesText == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ToolDialogBlessingSayingAddBinding((ConstraintLayout) rootView, container,
                    dateText, disText, image, nameEdit, sayingEdit, yesText);
        }
        // If container, date, dis and img are found but name is not, id is still R.id.name when
        // the break lands here, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

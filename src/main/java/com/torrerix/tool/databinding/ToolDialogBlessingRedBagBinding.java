/*
 * Binds the blessing red-bag dialog layout to typed fields, so callers reach its views without
 * doing their own lookups. Both inflate overloads inflate R.layout.tool_dialog_blessing_red_bag
 * and pass the root to bind. bind finds the two views by id under that root and only then calls
 * the private constructor. bind can also be called directly on a view that is already inflated.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 祝福红包弹出框布局文件
 */
public final class ToolDialogBlessingRedBagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.dis. It is never null, because bind throws before construction if this id is
     * missing.
     */
    @NonNull
    public final RoundTextView disText;

    @NonNull
    public final RoundImageView image;

    /**
     * Private, so bind is the only way to create an instance, and every field has passed a null
     * check.
     */
    private ToolDialogBlessingRedBagBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView disText, @NonNull RoundImageView image) {
        this.rootView = rootView;
        this.disText = disText;
        this.image = image;
    }

    /**
     * Returns the view that was passed to bind; after the one-argument inflate, that root has no
     * parent until the caller adds it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolDialogBlessingRedBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolDialogBlessingRedBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and the
        // addView below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.tool_dialog_blessing_red_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolDialogBlessingRedBagBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below names the missing one.
        int id;
        missingId: {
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

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ToolDialogBlessingRedBagBinding((ConstraintLayout) rootView, disText,
                    image);
        }
        // Reached only through a break, with id still holding the id that was not found; if dis is
        // found but img is not, the message names R.id.img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

/*
 * Binds the cover-mall dialog layout to six typed view fields. Each inflate overload produces
 * R.layout.tool_dialog_cover_mall and delegates to bind. bind finds every id under the root in
 * alphabetical order of id name and builds the binding only when none is missing; otherwise it
 * throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 封面商城弹出框布局文件
 */
public final class ToolDialogCoverMallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.dismiss; docImage below is bound from R.id.doc, and both are plain
     * ImageView.
     */
    @NonNull
    public final ImageView dismissImage;

    @NonNull
    public final ImageView docImage;

    /**
     * Bound from R.id.redBag and typed as RoundImageView, unlike the two plain ImageView fields.
     */
    @NonNull
    public final RoundImageView redBagImage;

    /**
     * Bound from R.id.save; viewText comes from R.id.view and tipText from R.id.tip.
     */
    @NonNull
    public final RoundTextView saveText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final RoundTextView viewText;

    /**
     * dismissImage and docImage share a type, as do saveText and viewText, so a reordered argument
     * in bind would compile but swap views.
     */
    private ToolDialogCoverMallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dismissImage, @NonNull ImageView docImage,
            @NonNull RoundImageView redBagImage, @NonNull RoundTextView saveText,
            @NonNull TextView tipText, @NonNull RoundTextView viewText) {
        this.rootView = rootView;
        this.dismissImage = dismissImage;
        this.docImage = docImage;
        this.redBagImage = redBagImage;
        this.saveText = saveText;
        this.tipText = tipText;
        this.viewText = viewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolDialogCoverMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolDialogCoverMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The explicit addView replaces attachToRoot, so parent only lends layout params during
        // inflation and must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.tool_dialog_cover_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolDialogCoverMallBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below names the missing one.
        int id;
        // The order is dismiss, doc, redBag, save, tip, view; the first lookup that returns null
        // breaks out, so later ids are not looked up.
        missingId: {
            id = R.id.dismiss;
            ImageView dismissImage = rootView.findViewById(id);
            if (dismissImage == null) {
                break missingId;
            }

            id = R.id.doc;
            ImageView docImage = rootView.findViewById(id);
            if (docImage == null) {
                break missingId;
            }

            id = R.id.redBag;
            // A view with id redBag that is a plain ImageView rather than RoundImageView throws
            // ClassCastException at this assignment.
            RoundImageView redBagImage = rootView.findViewById(id);
            if (redBagImage == null) {
                break missingId;
            }

            id = R.id.save;
            RoundTextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.view;
            RoundTextView viewText = rootView.findViewById(id);
            if (viewText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ToolDialogCoverMallBinding((ConstraintLayout) rootView, dismissImage,
                    docImage, redBagImage, saveText, tipText, viewText);
        }
        // If dismiss is found but doc is missing, id equals R.id.doc when the break lands here, so
        // the message names doc even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

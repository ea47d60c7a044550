/*
 * Binds the cover-mall purchase dialog layout to five typed view fields. inflate creates
 * R.layout.tool_dialog_cover_mall_buy and passes its root to bind. bind looks up each id in
 * alphabetical order of id name and constructs the binding only after all are found. The ids
 * container and img are bound here as a RoundImageView and a plain ImageView, types that differ
 * from those other bindings use for the same ids.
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
 * 封面商城购买的弹出框布局文件
 */
public final class ToolDialogCoverMallBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.container, and here it is an image view, not a layout.
     */
    @NonNull
    public final RoundImageView containerImage;

    @NonNull
    public final RoundTextView disText;

    /**
     * Bound from R.id.img as a plain ImageView; nowText comes from R.id.now.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nowText;

    /**
     * Bound from R.id.yes; disText above comes from R.id.dis, and both are RoundTextView, so their
     * constructor order must match the call in bind.
     */
    @NonNull
    public final RoundTextView yesText;

    private ToolDialogCoverMallBuyBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView containerImage, @NonNull RoundTextView disText,
            @NonNull ImageView image, @NonNull TextView nowText,
            @NonNull RoundTextView yesText) {
        this.rootView = rootView;
        this.containerImage = containerImage;
        this.disText = disText;
        this.image = image;
        this.nowText = nowText;
        this.yesText = yesText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolDialogCoverMallBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolDialogCoverMallBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only provides layout params; addView then attaches, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tool_dialog_cover_mall_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolDialogCoverMallBuyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below names the missing one.
        int id;
        // Lookups run container, dis, img, now, yes; the first null breaks out and skips the
        // return.
        missingId: {
            id = R.id.container;
            // findViewById infers RoundImageView from this variable, so a view with id container
            // of another class throws ClassCastException here.
            RoundImageView containerImage = rootView.findViewById(id);
            if (containerImage == null) {
                break missingId;
            }

            id = R.id.dis;
            RoundTextView disText = rootView.findViewById(id);
            if (disText == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.now;
            TextView nowText = rootView.findViewById(id);
            if (nowText == null) {
                break missingId;
            }

            id = R.id.yes;
            RoundTextView yesText = rootView.findViewById(id);
            if (yesText == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast to succeed.
            return new ToolDialogCoverMallBuyBinding((ConstraintLayout) rootView, containerImage,
                    disText, image, nowText, yesText);
        }
        // If container and dis resolve but img does not, id is R.id.img here, and the thrown
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

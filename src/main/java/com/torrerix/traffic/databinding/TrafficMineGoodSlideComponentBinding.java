/*
 * Creates the view binding for the traffic_mine_good_slide_component layout, whose FrameLayout
 * root contains three image views. inflate builds the tree and hands it to bind. bind looks up the
 * images by ID and stops at the first one that is missing. The frame field is not looked up by ID;
 * it is the root itself.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficMineGoodSlideComponentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root cast to FrameLayout into
     * both parameters.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView img1;

    private TrafficMineGoodSlideComponentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frame, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView img1) {
        this.rootView = rootView;
        this.frame = frame;
        this.image2 = image2;
        this.image3 = image3;
        this.img1 = img1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficMineGoodSlideComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficMineGoodSlideComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a non-null parent only supplies layout params; attaching
        // happens below.
        View root = inflater.inflate(com.torrerix.traffic.R.layout.traffic_mine_good_slide_component, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficMineGoodSlideComponentBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int viewId;
        missingId: {
            // The frame has no ID lookup or null check. A root that is not a FrameLayout throws a
            // ClassCastException here, before any image is searched for.
            FrameLayout frame = (FrameLayout) rootView;

            viewId = R.id.image2;
            ImageView image2 = rootView.findViewById(viewId);
            if (image2 == null) {
                break missingId;
            }

            viewId = R.id.image3;
            ImageView image3 = rootView.findViewById(viewId);
            if (image3 == null) {
                break missingId;
            }

            viewId = R.id.img1;
            ImageView img1 = rootView.findViewById(viewId);
            if (img1 == null) {
                break missingId;
            }

            // The same root object is passed twice, once as the binding's root and once as frame.
            return new TrafficMineGoodSlideComponentBinding((FrameLayout) rootView, frame, image2,
                    image3, img1);
        }
        // viewId still holds the ID whose lookup returned null. For example, if image2 and image3
        // are found but img1 is not, it holds R.id.img1.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Thrown as a NullPointerException whose message ends with the missing view's resource
        // name.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

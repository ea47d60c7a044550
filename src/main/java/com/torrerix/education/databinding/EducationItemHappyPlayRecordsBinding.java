/*
 * Binds the education_item_happy_play_records layout: a ConstraintLayout root with one round text
 * container, three image views and a time text view. inflate builds the tree and calls bind. bind
 * looks up each id in turn and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it returns a holder whose final fields point at those views.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemHappyPlayRecordsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView container;

    /**
     * This field holds the view with id happy_play_img3; the constructor receives it as img3.
     */
    @NonNull
    public final ImageView happyPlayImage;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView time;

    /**
     * The parameters arrive in the order img3, img1, img2, while the fields read happyPlayImage,
     * firstImage, secondImage. All three are ImageView, so a swapped argument would compile and
     * silently attach the wrong image view.
     */
    private EducationItemHappyPlayRecordsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView container, @NonNull ImageView img3, @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull TextView time) {
        this.rootView = rootView;
        this.container = container;
        this.happyPlayImage = img3;
        this.firstImage = img1;
        this.secondImage = img2;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationItemHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationItemHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand when attachToParent is true,
        // which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.education_item_happy_play_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationItemHappyPlayRecordsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.container;
            RoundTextView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Lookup order is container, happy_play_img3, img1, img2, time. If several ids are
            // absent, the first in this order is the one reported.
            id = R.id.happy_play_img3;
            ImageView img3 = rootView.findViewById(id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's positional order. The ConstraintLayout
            // cast fails with ClassCastException if the inflated root is a different type.
            return new EducationItemHappyPlayRecordsBinding((ConstraintLayout) rootView, container,
                    img3, img1, img2, time);
        }
        // id is the value from the step that broke out of the block, so the resource name here
        // identifies exactly that missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

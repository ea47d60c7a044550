/*
 * Binds the traffic_fragment_driver_class_second layout, whose root is itself exposed as the bg
 * field alongside seven child views. inflate inflates the layout and passes the root to bind. bind
 * casts the root, then looks up each child by id in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficFragmentDriverClassSecondBinding implements ViewBinding {
    /**
     * Holds the same object as bg, because bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView choose100Btn;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ImageView orderBtn;

    @NonNull
    public final ImageView skillBtn;

    @NonNull
    public final RoundTextView sub1;

    @NonNull
    public final RoundTextView sub4;

    @NonNull
    public final ImageView wrongQueBtn;

    /**
     * Private; bind is the only caller and supplies non-null views.
     */
    private TrafficFragmentDriverClassSecondBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bg, @NonNull ImageView choose100Btn,
            @NonNull LinearLayout linearLayout2, @NonNull ImageView orderBtn,
            @NonNull ImageView skillBtn, @NonNull RoundTextView sub1, @NonNull RoundTextView sub4,
            @NonNull ImageView wrongQueBtn) {
        this.rootView = rootView;
        this.bg = bg;
        this.choose100Btn = choose100Btn;
        this.linearLayout2 = linearLayout2;
        this.orderBtn = orderBtn;
        this.skillBtn = skillBtn;
        this.sub1 = sub1;
        this.sub4 = sub4;
        this.wrongQueBtn = wrongQueBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static TrafficFragmentDriverClassSecondBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficFragmentDriverClassSecondBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated root, while a given parent still
        // shapes its layout params.
        View root = inflater.inflate(R.layout.traffic_fragment_driver_class_second, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficFragmentDriverClassSecondBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on break it identifies the missing child. Example: with
        // choose_100_btn and linearLayout2 present but order_btn absent, id ends as
        // R.id.order_btn.
        missingId: {
            // bg is the root view itself, so it needs no lookup and cannot be missing; a root that
            // is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            id = R.id.choose_100_btn;
            ImageView choose100Btn = rootView.findViewById(id);
            if (choose100Btn == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.order_btn;
            ImageView orderBtn = rootView.findViewById(id);
            if (orderBtn == null) {
                break missingId;
            }

            id = R.id.skill_btn;
            ImageView skillBtn = rootView.findViewById(id);
            if (skillBtn == null) {
                break missingId;
            }

            id = R.id.sub_1;
            RoundTextView sub1 = rootView.findViewById(id);
            if (sub1 == null) {
                break missingId;
            }

            id = R.id.sub_4;
            RoundTextView sub4 = rootView.findViewById(id);
            if (sub4 == null) {
                break missingId;
            }

            id = R.id.wrong_que_btn;
            ImageView wrongQueBtn = rootView.findViewById(id);
            if (wrongQueBtn == null) {
                break missingId;
            }

            // Reached only when all seven child lookups succeeded.
            return new TrafficFragmentDriverClassSecondBinding((ConstraintLayout) rootView, bg,
                    choose100Btn, linearLayout2, orderBtn, skillBtn, sub1, sub4, wrongQueBtn);
        }
        // Converts the failed id into its package:type/entry resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

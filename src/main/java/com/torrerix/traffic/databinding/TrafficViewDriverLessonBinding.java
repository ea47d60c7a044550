/*
 * Wraps the view tree of the traffic_view_driver_lesson layout so callers get typed references to
 * its seven child views instead of repeated lookups. The inflate overloads build the tree from
 * that layout and hand it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind finds each child by id, checks that it exists and stores the results in the
 * final fields of a new instance. A missing child stops binding with a NullPointerException naming
 * that id, so an instance is only created with every field set.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficViewDriverLessonBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; the public fields below are views that
     * bind found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView choose100Image;

    @NonNull
    public final ImageView orderImage;

    @NonNull
    public final ImageView skillImage;

    @NonNull
    public final RoundTextView sub1Text;

    @NonNull
    public final RoundTextView sub4Text;

    @NonNull
    public final RoundLinearLayout topTabLayout;

    @NonNull
    public final ImageView wrongQueImage;

    private TrafficViewDriverLessonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView choose100, @NonNull ImageView order,
            @NonNull ImageView skill, @NonNull RoundTextView sub1,
            @NonNull RoundTextView sub4, @NonNull RoundLinearLayout topTab,
            @NonNull ImageView wrongQue) {
        this.rootView = rootView;
        this.choose100Image = choose100;
        this.orderImage = order;
        this.skillImage = skill;
        this.sub1Text = sub1;
        this.sub4Text = sub4;
        this.topTabLayout = topTab;
        this.wrongQueImage = wrongQue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficViewDriverLessonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is left detached and has no container to resolve its layout
        // attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficViewDriverLessonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create the root's layout params
        // from parent while leaving the attach step to the lines below. If attachToParent is true,
        // parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.traffic_view_driver_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficViewDriverLessonBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when a check breaks out of the
        // labeled block the message below names exactly the view that was not found. Lookups run
        // in a fixed order, so if several views are missing only the first is reported.
        int id;
        missingId: {
            id = R.id.choose_100;
            ImageView choose100Image = rootView.findViewById(id);
            if (choose100Image == null) {
                break missingId;
            }

            id = R.id.order;
            ImageView orderImage = rootView.findViewById(id);
            if (orderImage == null) {
                break missingId;
            }

            id = R.id.skill;
            ImageView skillImage = rootView.findViewById(id);
            if (skillImage == null) {
                break missingId;
            }

            id = R.id.sub_1;
            RoundTextView sub1Text = rootView.findViewById(id);
            if (sub1Text == null) {
                break missingId;
            }

            id = R.id.sub_4;
            RoundTextView sub4Text = rootView.findViewById(id);
            if (sub4Text == null) {
                break missingId;
            }

            id = R.id.top_tab;
            RoundLinearLayout topTabLayout = rootView.findViewById(id);
            if (topTabLayout == null) {
                break missingId;
            }

            id = R.id.wrong_que;
            ImageView wrongQueImage = rootView.findViewById(id);
            if (wrongQueImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // but this is reached only after all seven lookups succeed.
            return new TrafficViewDriverLessonBinding((ConstraintLayout) rootView, choose100Image,
                    orderImage, skillImage, sub1Text, sub4Text, topTabLayout, wrongQueImage);
        }
        // Example: if the order lookup returned null, id is R.id.order, and getResourceName turns
        // it into its full resource name, which is appended to the text returned by
        // CipherUtil2.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
    }
}

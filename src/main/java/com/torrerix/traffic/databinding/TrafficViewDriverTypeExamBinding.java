/*
 * Binds the traffic_view_driver_type_exam layout. Its RoundConstraintLayout root holds six
 * RoundImageViews, a RecyclerView, two TextViews and a plain View. inflate builds that tree and
 * passes it to bind, which looks up the ten children by id in the order the fields are declared.
 * An instance is constructed only if all ten are present. The image views form three pairs (order,
 * random and simulate), each with a One and a Four id. A missing id aborts binding with a
 * NullPointerException naming it; after a successful bind, callers work through the public fields
 * and getRoot.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficViewDriverTypeExamBinding implements ViewBinding {
    /**
     * Returned by getRoot and never searched for; bind casts the view it is given.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundImageView orderExamFourImage;

    @NonNull
    public final RoundImageView orderExamOneImage;

    @NonNull
    public final RoundImageView randomExamFourImage;

    @NonNull
    public final RoundImageView randomExamOneImage;

    @NonNull
    public final RoundImageView simulateExamFourImage;

    @NonNull
    public final RoundImageView simulateExamOneImage;

    /**
     * bind sets no adapter on ruleRecycler, so it shows no items until a caller attaches one.
     */
    @NonNull
    public final RecyclerView ruleRecycler;

    @NonNull
    public final TextView subjectFourText;

    @NonNull
    public final TextView subjectOneText;

    /**
     * Declared as plain View, so no subclass is assumed for the viewMiddle element.
     */
    @NonNull
    public final View middleView;

    private TrafficViewDriverTypeExamBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundImageView ivOrderExamFour, @NonNull RoundImageView ivOrderExamOne,
            @NonNull RoundImageView ivRandomExamFour, @NonNull RoundImageView ivRandomExamOne,
            @NonNull RoundImageView ivSimulateExamFour,
            @NonNull RoundImageView ivSimulateExamOne, @NonNull RecyclerView ruleRv,
            @NonNull TextView tvSubjectFour, @NonNull TextView tvSubjectOne,
            @NonNull View viewMiddle) {
        this.rootView = rootView;
        this.orderExamFourImage = ivOrderExamFour;
        this.orderExamOneImage = ivOrderExamOne;
        this.randomExamFourImage = ivRandomExamFour;
        this.randomExamOneImage = ivRandomExamOne;
        this.simulateExamFourImage = ivSimulateExamFour;
        this.simulateExamOneImage = ivSimulateExamOne;
        this.ruleRecycler = ruleRv;
        this.subjectFourText = tvSubjectFour;
        this.subjectOneText = tvSubjectOne;
        this.middleView = viewMiddle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficViewDriverTypeExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficViewDriverTypeExamBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The root is inflated against parent for its layout params and attached only when
        // attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.traffic_view_driver_type_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficViewDriverTypeExamBinding bind(@NonNull View rootView) {
        // Each step sets id before calling findViewById, so a failed check exits the labeled block
        // with id pointing at the missing view. For example, if only viewMiddle is absent, all
        // nine earlier lookups pass and id ends as R.id.viewMiddle.
        int id;
        missingId: {
            id = R.id.ivOrderExamFour;
            RoundImageView orderExamFourImage = rootView.findViewById(id);
            if (orderExamFourImage == null) {
                break missingId;
            }

            id = R.id.ivOrderExamOne;
            RoundImageView orderExamOneImage = rootView.findViewById(id);
            if (orderExamOneImage == null) {
                break missingId;
            }

            id = R.id.ivRandomExamFour;
            RoundImageView randomExamFourImage = rootView.findViewById(id);
            if (randomExamFourImage == null) {
                break missingId;
            }

            id = R.id.ivRandomExamOne;
            RoundImageView randomExamOneImage = rootView.findViewById(id);
            if (randomExamOneImage == null) {
                break missingId;
            }

            id = R.id.ivSimulateExamFour;
            RoundImageView simulateExamFourImage = rootView.findViewById(id);
            if (simulateExamFourImage == null) {
                break missingId;
            }

            id = R.id.ivSimulateExamOne;
            RoundImageView simulateExamOneImage = rootView.findViewById(id);
            if (simulateExamOneImage == null) {
                break missingId;
            }

            id = R.id.ruleRv;
            RecyclerView ruleRecycler = rootView.findViewById(id);
            if (ruleRecycler == null) {
                break missingId;
            }

            id = R.id.tvSubjectFour;
            TextView subjectFourText = rootView.findViewById(id);
            if (subjectFourText == null) {
                break missingId;
            }

            id = R.id.tvSubjectOne;
            TextView subjectOneText = rootView.findViewById(id);
            if (subjectOneText == null) {
                break missingId;
            }

            id = R.id.viewMiddle;
            View middleView = rootView.findViewById(id);
            if (middleView == null) {
                break missingId;
            }

            // The cast to RoundConstraintLayout happens only after all ten lookups succeed, so a
            // root of another type is reported as ClassCastException rather than as a missing id.
            return new TrafficViewDriverTypeExamBinding((RoundConstraintLayout) rootView,
                    orderExamFourImage, orderExamOneImage, randomExamFourImage, randomExamOneImage,
                    simulateExamFourImage, simulateExamOneImage, ruleRecycler, subjectFourText,
                    subjectOneText, middleView);
        }
        // getResourceName turns the int id into its resource name, which is appended to the text
        // from CipherUtil2.decode to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
    }
}

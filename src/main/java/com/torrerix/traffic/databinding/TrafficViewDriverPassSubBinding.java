/*
 * Binds the traffic_view_driver_pass_sub layout, whose RoundLinearLayout root holds three
 * DriverPassSubsView children. inflate creates the tree and passes it to bind, which finds sub2,
 * sub3 and sub4 by id in that order and wraps them together with the root. The first one not found
 * aborts binding with a NullPointerException naming its id.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.traffic.R;
import com.torrerix.traffic.view.DriverPassSubsView;

import unnamed.CipherUtil2;

public final class TrafficViewDriverPassSubBinding implements ViewBinding {
    /**
     * Returned by getRoot; the three sub views are found within its hierarchy.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final DriverPassSubsView sub2View;

    @NonNull
    public final DriverPassSubsView sub3View;

    @NonNull
    public final DriverPassSubsView sub4View;

    private TrafficViewDriverPassSubBinding(@NonNull RoundLinearLayout rootView,
            @NonNull DriverPassSubsView sub2, @NonNull DriverPassSubsView sub3,
            @NonNull DriverPassSubsView sub4) {
        this.rootView = rootView;
        this.sub2View = sub2;
        this.sub3View = sub3;
        this.sub4View = sub4;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficViewDriverPassSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficViewDriverPassSubBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent is used only to give the root layout params, and attachment happens below. It
        // happens only when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.traffic_view_driver_pass_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficViewDriverPassSubBinding bind(@NonNull View rootView) {
        // Each break leaves id at the failed lookup, e.g. R.id.sub3 if sub2 was found but sub3 was
        // not. The break skips the return, so control falls to the throw after the block.
        int id;
        missingId: {
            id = R.id.sub2;
            DriverPassSubsView sub2View = rootView.findViewById(id);
            if (sub2View == null) {
                break missingId;
            }

            id = R.id.sub3;
            DriverPassSubsView sub3View = rootView.findViewById(id);
            if (sub3View == null) {
                break missingId;
            }

            id = R.id.sub4;
            DriverPassSubsView sub4View = rootView.findViewById(id);
            if (sub4View == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a wrong root type
            // surfaces as ClassCastException only for an otherwise complete tree.
            return new TrafficViewDriverPassSubBinding((RoundLinearLayout) rootView, sub2View,
                    sub3View, sub4View);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
    }
}

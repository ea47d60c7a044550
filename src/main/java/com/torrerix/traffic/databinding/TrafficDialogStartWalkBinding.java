/*
 * Holds typed references to the three child views of traffic_dialog_start_walk, which sit under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which resolves the ids in a fixed
 * order and builds the instance only when all of them are found. Otherwise it throws with the
 * missing id's resource name.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficDialogStartWalkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView close;

    /**
     * Bound to R.id.dialogStart_iv; close and start take the suffixes of dialogStart_close and
     * dialogStart_start.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundTextView start;

    private TrafficDialogStartWalkBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView dialogStartClose, @NonNull ImageView dialogStartIv,
                                          @NonNull RoundTextView dialogStartStart) {
        this.root = rootView;
        this.close = dialogStartClose;
        this.icon = dialogStartIv;
        this.start = dialogStartStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TrafficDialogStartWalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficDialogStartWalkBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the caller's attachToParent choice is applied once, by
        // addView below; letting the inflater attach as well would give the root a parent before
        // addView runs.
        View root = inflater.inflate(R.layout.traffic_dialog_start_walk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficDialogStartWalkBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // Checks run close, iv, start; if more than one is missing, only the first in that order
        // is named, e.g. with iv and start absent the error cites dialogStart_iv.
        missingId: {
            id = R.id.dialogStart_close;
            ImageView dialogStartClose = (ImageView) rootView.findViewById(id);
            if (dialogStartClose == null) {
                break missingId;
            }

            id = R.id.dialogStart_iv;
            ImageView dialogStartIv = (ImageView) rootView.findViewById(id);
            if (dialogStartIv == null) {
                break missingId;
            }

            id = R.id.dialogStart_start;
            RoundTextView dialogStartStart = (RoundTextView) rootView.findViewById(id);
            if (dialogStartStart == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root cast requires the layout's
            // top element to be a ConstraintLayout.
            return new TrafficDialogStartWalkBinding((ConstraintLayout) rootView, dialogStartClose, dialogStartIv,
                    dialogStartStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

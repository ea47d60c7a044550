/*
 * Wraps the views of traffic_dialog_walk_time, a ConstraintLayout dialog with eight bound
 * children: five under dialogWalk ids and three under itemWalk ids. inflate builds the tree and
 * hands it to bind, and bind can also be called on a tree built elsewhere. bind fetches the eight
 * views one by one and constructs the binding only if none is null; otherwise it throws with the
 * name of the first id it could not find.
 */
package com.torrerix.traffic.databinding;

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
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficDialogWalkTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as plain View because bind does no cast on dialogWalk_border, so any view class at
     * that id is accepted.
     */
    @NonNull
    public final View border;

    @NonNull
    public final ImageView close;

    /**
     * Bound to R.id.dialogWalk_iv; the other fields drop the dialogWalk_ or itemWalk_ prefix of
     * their ids, e.g. itemWalk_totalHeight becomes totalHeight.
     */
    @NonNull
    public final RoundImageView icon;

    @NonNull
    public final RoundTextView save;

    @NonNull
    public final TextView stop;

    @NonNull
    public final RoundTextView calorie;

    @NonNull
    public final RoundTextView time;

    @NonNull
    public final RoundTextView totalHeight;

    private TrafficDialogWalkTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogWalkBorder,
                                         @NonNull ImageView dialogWalkClose, @NonNull RoundImageView dialogWalkIv,
                                         @NonNull RoundTextView dialogWalkSave, @NonNull TextView dialogWalkStop,
                                         @NonNull RoundTextView itemWalkCalorie, @NonNull RoundTextView itemWalkTime,
                                         @NonNull RoundTextView itemWalkTotalHeight) {
        this.root = rootView;
        this.border = dialogWalkBorder;
        this.close = dialogWalkClose;
        this.icon = dialogWalkIv;
        this.save = dialogWalkSave;
        this.stop = dialogWalkStop;
        this.calorie = itemWalkCalorie;
        this.time = itemWalkTime;
        this.totalHeight = itemWalkTotalHeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TrafficDialogWalkTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root is neither attached nor given layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficDialogWalkTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so addView below is the only
        // place the root gets a parent.
        View root = inflater.inflate(R.layout.traffic_dialog_walk_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficDialogWalkTimeBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // The checks run border, close, iv, save, stop, calorie, time, totalHeight; a layout
        // missing both save and time reports dialogWalk_save.
        missingId: {
            id = R.id.dialogWalk_border;
            // Unlike every other lookup here, this one has no cast, so only a missing id can make
            // this step fail.
            View dialogWalkBorder = rootView.findViewById(id);
            if (dialogWalkBorder == null) {
                break missingId;
            }

            id = R.id.dialogWalk_close;
            ImageView dialogWalkClose = (ImageView) rootView.findViewById(id);
            if (dialogWalkClose == null) {
                break missingId;
            }

            id = R.id.dialogWalk_iv;
            RoundImageView dialogWalkIv = (RoundImageView) rootView.findViewById(id);
            if (dialogWalkIv == null) {
                break missingId;
            }

            id = R.id.dialogWalk_save;
            RoundTextView dialogWalkSave = (RoundTextView) rootView.findViewById(id);
            if (dialogWalkSave == null) {
                break missingId;
            }

            id = R.id.dialogWalk_stop;
            TextView dialogWalkStop = (TextView) rootView.findViewById(id);
            if (dialogWalkStop == null) {
                break missingId;
            }

            id = R.id.itemWalk_calorie;
            RoundTextView itemWalkCalorie = (RoundTextView) rootView.findViewById(id);
            if (itemWalkCalorie == null) {
                break missingId;
            }

            id = R.id.itemWalk_time;
            RoundTextView itemWalkTime = (RoundTextView) rootView.findViewById(id);
            if (itemWalkTime == null) {
                break missingId;
            }

            id = R.id.itemWalk_totalHeight;
            RoundTextView itemWalkTotalHeight = (RoundTextView) rootView.findViewById(id);
            if (itemWalkTotalHeight == null) {
                break missingId;
            }

            // Constructor arguments follow the same order as the lookups; the root cast needs the
            // layout's top element to be a ConstraintLayout.
            return new TrafficDialogWalkTimeBinding((ConstraintLayout) rootView, dialogWalkBorder, dialogWalkClose,
                    dialogWalkIv, dialogWalkSave, dialogWalkStop, itemWalkCalorie, itemWalkTime, itemWalkTotalHeight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decrypted prefix joined with the resource name resolved from id,
        // which after a break is the id that failed.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

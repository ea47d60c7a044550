/*
 * Holds typed references to the views of the traffic_dialog_set_step layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout or hand an existing view tree to
 * bind, which resolves the four child ids and passes them to the private constructor along with
 * the root cast to LinearLayout. Both inflate overloads end in bind, so every instance comes from
 * that one checked path, and its fields are set once and never reassigned.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficDialogSetStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Bound to R.id.stepDialog_close; each public field is named after its id with the stepDialog_
     * prefix removed, e.g. stepDialog_save becomes save.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final EditText edit;

    @NonNull
    public final RoundTextView save;

    @NonNull
    public final TextView title;

    private TrafficDialogSetStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView stepDialogClose,
                                        @NonNull EditText stepDialogEdit, @NonNull RoundTextView stepDialogSave,
                                        @NonNull TextView stepDialogTitle) {
        this.root = rootView;
        this.close = stepDialogClose;
        this.edit = stepDialogEdit;
        this.save = stepDialogSave;
        this.title = stepDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TrafficDialogSetStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root gets no layout params from a container and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficDialogSetStepBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only reads the parent's layout
        // params; attaching is done separately by addView below, after inflation has finished.
        View root = inflater.inflate(R.layout.traffic_dialog_set_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficDialogSetStepBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup break out with id still holding the id just
        // tried; a full match returns from inside the block and never reaches the code after it.
        missingId: {
            id = R.id.stepDialog_close;
            ImageView stepDialogClose = (ImageView) rootView.findViewById(id);
            if (stepDialogClose == null) {
                break missingId;
            }

            id = R.id.stepDialog_edit;
            EditText stepDialogEdit = (EditText) rootView.findViewById(id);
            if (stepDialogEdit == null) {
                break missingId;
            }

            id = R.id.stepDialog_save;
            RoundTextView stepDialogSave = (RoundTextView) rootView.findViewById(id);
            if (stepDialogSave == null) {
                break missingId;
            }

            id = R.id.stepDialog_title;
            TextView stepDialogTitle = (TextView) rootView.findViewById(id);
            if (stepDialogTitle == null) {
                break missingId;
            }

            // The cast of rootView assumes the layout's root is a LinearLayout; a different root
            // type would throw ClassCastException here.
            return new TrafficDialogSetStepBinding((LinearLayout) rootView, stepDialogClose, stepDialogEdit,
                    stepDialogSave, stepDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decrypted prefix followed by the full resource name, so a layout
        // without stepDialog_edit fails with that id's package:type/name string.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

/*
 * Creates the view binding for the traffic_mine_mid_component_layout layout. Its LinearLayout root
 * holds six RoundConstraintLayout containers, one Spinner, two EditText inputs, a nested
 * LinearLayout and twelve TextViews. inflate builds the tree and passes the root to bind. bind
 * resolves all 22 child IDs in order and throws on the first one it cannot find. Only then does it
 * call the private constructor, so every public field of a finished binding is non-null.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

/**
 * Every field is final and is set only by the private constructor, which only bind calls.
 */
public final class TrafficMineMidComponentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * These six fields, from jteaLayout to cons2Layout, are typed as RoundConstraintLayout. A view
     * with one of these IDs but a different class causes a ClassCastException in bind.
     */
    @NonNull
    public final RoundConstraintLayout jteaLayout;

    @NonNull
    public final RoundConstraintLayout jteaaLayout;

    @NonNull
    public final RoundConstraintLayout jteaasLayout;

    @NonNull
    public final RoundConstraintLayout jtewaLayout;

    @NonNull
    public final RoundConstraintLayout jtewafLayout;

    @NonNull
    public final RoundConstraintLayout cons2Layout;

    /**
     * editTextLabel is bound as a TextView and editTextwSpinner as a Spinner, so each field's type
     * follows the view class the layout declares for that ID.
     */
    @NonNull
    public final TextView editTextLabel;

    @NonNull
    public final Spinner editTextwSpinner;

    @NonNull
    public final TextView editTextwfLabel;

    /**
     * The two EditText fields are the only text inputs this binding exposes. Because EditText
     * extends TextView, an EditText in the layout would also satisfy the TextView-typed lookups,
     * but not the other way round.
     */
    @NonNull
    public final EditText eeditTextInput;

    @NonNull
    public final EditText eeditText3Input;

    /**
     * This is a nested LinearLayout found by ID. It is separate from the root, which is also a
     * LinearLayout but is reached only through getRoot.
     */
    @NonNull
    public final LinearLayout linearLayout26;

    @NonNull
    public final TextView mmdLabel;

    @NonNull
    public final TextView mmdqLabel;

    @NonNull
    public final TextView mmdqfLabel;

    @NonNull
    public final TextView mmmdLabel;

    @NonNull
    public final TextView mmmddLabel;

    @NonNull
    public final TextView textView65Label;

    @NonNull
    public final TextView tx1Label;

    @NonNull
    public final TextView tx2Label;

    @NonNull
    public final TextView tx3Label;

    @NonNull
    public final TextView tx4Label;

    /**
     * Twelve parameters share the TextView type, so this order must match the call in bind
     * exactly; a swap still compiles but binds a field to the wrong view.
     */
    private TrafficMineMidComponentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RoundConstraintLayout JTea, @NonNull RoundConstraintLayout JTeaa,
            @NonNull RoundConstraintLayout JTeaas, @NonNull RoundConstraintLayout JTewa,
            @NonNull RoundConstraintLayout JTewaf, @NonNull RoundConstraintLayout cons2,
            @NonNull TextView editText, @NonNull Spinner editTextw, @NonNull TextView editTextwf,
            @NonNull EditText eeditText, @NonNull EditText eeditText3,
            @NonNull LinearLayout linearLayout26, @NonNull TextView mmd, @NonNull TextView mmdq,
            @NonNull TextView mmdqf, @NonNull TextView mmmd, @NonNull TextView mmmdd,
            @NonNull TextView textView65, @NonNull TextView tx1, @NonNull TextView tx2,
            @NonNull TextView tx3, @NonNull TextView tx4) {
        this.rootView = rootView;
        this.jteaLayout = JTea;
        this.jteaaLayout = JTeaa;
        this.jteaasLayout = JTeaas;
        this.jtewaLayout = JTewa;
        this.jtewafLayout = JTewaf;
        this.cons2Layout = cons2;
        this.editTextLabel = editText;
        this.editTextwSpinner = editTextw;
        this.editTextwfLabel = editTextwf;
        this.eeditTextInput = eeditText;
        this.eeditText3Input = eeditText3;
        this.linearLayout26 = linearLayout26;
        this.mmdLabel = mmd;
        this.mmdqLabel = mmdq;
        this.mmdqfLabel = mmdqf;
        this.mmmdLabel = mmmd;
        this.mmmddLabel = mmmdd;
        this.textView65Label = textView65;
        this.tx1Label = tx1;
        this.tx2Label = tx2;
        this.tx3Label = tx3;
        this.tx4Label = tx4;
    }

    /**
     * Returns the root passed to bind, typed as LinearLayout because of the cast made there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is left detached and gets no layout params from
     * a parent.
     */
    @NonNull
    public static TrafficMineMidComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficMineMidComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a non-null parent only supplies layout params; the
        // optional attach happens next.
        View root = inflater.inflate(com.torrerix.traffic.R.layout.traffic_mine_mid_component_layout, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficMineMidComponentLayoutBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        // The 22 lookups run in the same order as the constructor's parameters, and id is
        // overwritten before each one so a break reports the right view. For example, if JTea
        // through JTewaf are found but cons2 is not, id equals R.id.cons2 when the block is left.
        missingId: {
            id = R.id.JTea;
            RoundConstraintLayout JTea = rootView.findViewById(id);
            if (JTea == null) {
                break missingId;
            }

            id = R.id.JTeaa;
            RoundConstraintLayout JTeaa = rootView.findViewById(id);
            if (JTeaa == null) {
                break missingId;
            }

            id = R.id.JTeaas;
            RoundConstraintLayout JTeaas = rootView.findViewById(id);
            if (JTeaas == null) {
                break missingId;
            }

            id = R.id.JTewa;
            RoundConstraintLayout JTewa = rootView.findViewById(id);
            if (JTewa == null) {
                break missingId;
            }

            id = R.id.JTewaf;
            RoundConstraintLayout JTewaf = rootView.findViewById(id);
            if (JTewaf == null) {
                break missingId;
            }

            id = R.id.cons2;
            RoundConstraintLayout cons2 = rootView.findViewById(id);
            if (cons2 == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.editTextw;
            Spinner editTextw = rootView.findViewById(id);
            if (editTextw == null) {
                break missingId;
            }

            id = R.id.editTextwf;
            TextView editTextwf = rootView.findViewById(id);
            if (editTextwf == null) {
                break missingId;
            }

            id = R.id.eeditText;
            EditText eeditText = rootView.findViewById(id);
            if (eeditText == null) {
                break missingId;
            }

            id = R.id.eeditText3;
            EditText eeditText3 = rootView.findViewById(id);
            if (eeditText3 == null) {
                break missingId;
            }

            id = R.id.linearLayout26;
            LinearLayout linearLayout26 = rootView.findViewById(id);
            if (linearLayout26 == null) {
                break missingId;
            }

            id = R.id.mmd;
            TextView mmd = rootView.findViewById(id);
            if (mmd == null) {
                break missingId;
            }

            id = R.id.mmdq;
            TextView mmdq = rootView.findViewById(id);
            if (mmdq == null) {
                break missingId;
            }

            id = R.id.mmdqf;
            TextView mmdqf = rootView.findViewById(id);
            if (mmdqf == null) {
                break missingId;
            }

            id = R.id.mmmd;
            TextView mmmd = rootView.findViewById(id);
            if (mmmd == null) {
                break missingId;
            }

            id = R.id.mmmdd;
            TextView mmmdd = rootView.findViewById(id);
            if (mmmdd == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = rootView.findViewById(id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.tx1;
            TextView tx1 = rootView.findViewById(id);
            if (tx1 == null) {
                break missingId;
            }

            id = R.id.tx2;
            TextView tx2 = rootView.findViewById(id);
            if (tx2 == null) {
                break missingId;
            }

            id = R.id.tx3;
            TextView tx3 = rootView.findViewById(id);
            if (tx3 == null) {
                break missingId;
            }

            id = R.id.tx4;
            TextView tx4 = rootView.findViewById(id);
            if (tx4 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root element throws a ClassCastException
            // here, after all child lookups have succeeded.
            return new TrafficMineMidComponentLayoutBinding((LinearLayout) rootView, JTea, JTeaa,
                    JTeaas, JTewa, JTewaf, cons2, editText, editTextw, editTextwf, eeditText,
                    eeditText3, linearLayout26, mmd, mmdq, mmdqf, mmmd, mmmdd, textView65, tx1, tx2,
                    tx3, tx4);
        }
        // getResourceName turns the failing ID into its full package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message is a decrypted prefix followed by that
        // resource name.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

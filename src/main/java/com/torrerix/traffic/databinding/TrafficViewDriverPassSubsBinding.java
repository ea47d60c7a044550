/*
 * Binds the traffic_view_driver_pass_subs layout and exposes eleven views. These are an editable
 * score field, two RoundCircleView buttons each with a TextView, an icon, a time picker, further
 * text views, and the root again as containerLayout. inflate creates the tree and delegates to
 * bind, which resolves ten children by id one after another and then calls the private
 * constructor, so every public field of a returned instance is non-null. The first id that cannot
 * be found ends binding with a NullPointerException carrying that id's resource name.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficViewDriverPassSubsBinding implements ViewBinding {
    /**
     * bind also stores this view in containerLayout, so both fields hold the same view.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * Two ids are easy to confuse. scoreInput comes from driver_pass_sub_score (singular) and is a
     * RoundEditText, while scoreLabel comes from driver_pass_subs_score and is a plain TextView.
     */
    @NonNull
    public final RoundEditText scoreInput;

    @NonNull
    public final RoundLinearLayout containerLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundCircleView nopassButton;

    @NonNull
    public final TextView nopassText;

    @NonNull
    public final RoundCircleView passButton;

    @NonNull
    public final TextView passText;

    @NonNull
    public final TextView scoreLabel;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RoundTextView timePicker;

    @NonNull
    public final TextView textView68;

    private TrafficViewDriverPassSubsBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundEditText driverPassSubScore, @NonNull RoundLinearLayout driverPassSubsContainer,
            @NonNull ImageView driverPassSubsIcon, @NonNull RoundCircleView driverPassSubsNopassButton,
            @NonNull TextView driverPassSubsNopasstext, @NonNull RoundCircleView driverPassSubsPassButton,
            @NonNull TextView driverPassSubsPasstext, @NonNull TextView driverPassSubsScore,
            @NonNull TextView driverPassSubsText, @NonNull RoundTextView driverPassSubsTimePicker,
            @NonNull TextView textView68) {
        this.rootView = rootView;
        this.scoreInput = driverPassSubScore;
        this.containerLayout = driverPassSubsContainer;
        this.icon = driverPassSubsIcon;
        this.nopassButton = driverPassSubsNopassButton;
        this.nopassText = driverPassSubsNopasstext;
        this.passButton = driverPassSubsPassButton;
        this.passText = driverPassSubsPasstext;
        this.scoreLabel = driverPassSubsScore;
        this.textView = driverPassSubsText;
        this.timePicker = driverPassSubsTimePicker;
        this.textView68 = textView68;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficViewDriverPassSubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficViewDriverPassSubsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent supplies layout params for the root even when attachToParent is false. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.traffic_view_driver_pass_subs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficViewDriverPassSubsBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, after any break, it names the view that was
        // missing. The order below therefore decides which id is reported when several views are
        // absent.
        int id;
        missingId: {
            id = R.id.driver_pass_sub_score;
            RoundEditText scoreInput = rootView.findViewById(id);
            if (scoreInput == null) {
                break missingId;
            }

            // The container is the root view itself, cast rather than looked up. This cast runs
            // after the score input check, so a missing score input is reported before a wrong
            // root type, which throws ClassCastException here.
            RoundLinearLayout containerLayout = (RoundLinearLayout) rootView;

            id = R.id.driver_pass_subs_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.driver_pass_subs_nopass_button;
            RoundCircleView nopassButton = rootView.findViewById(id);
            if (nopassButton == null) {
                break missingId;
            }

            id = R.id.driver_pass_subs_nopasstext;
            TextView nopassText = rootView.findViewById(id);
            if (nopassText == null) {
                break missingId;
            }

            id = R.id.driver_pass_subs_pass_button;
            RoundCircleView passButton = rootView.findViewById(id);
            if (passButton == null) {
                break missingId;
            }

            id = R.id.driver_pass_subs_passtext;
            TextView passText = rootView.findViewById(id);
            if (passText == null) {
                break missingId;
            }

            id = R.id.driver_pass_subs_score;
            TextView scoreLabel = rootView.findViewById(id);
            if (scoreLabel == null) {
                break missingId;
            }

            id = R.id.driver_pass_subs_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.driver_pass_subs_time_picker;
            RoundTextView timePicker = rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }

            // textView68 is resolved last, so its absence is reported only when all nine earlier
            // lookups succeeded.
            id = R.id.textView68;
            TextView textView68 = rootView.findViewById(id);
            if (textView68 == null) {
                break missingId;
            }

            return new TrafficViewDriverPassSubsBinding((RoundLinearLayout) rootView, scoreInput,
                    containerLayout, icon, nopassButton, nopassText, passButton, passText,
                    scoreLabel, textView, timePicker, textView68);
        }
        // Example: if R.id.driver_pass_subs_passtext was the failing lookup, getResourceName
        // returns that entry's full resource name, which is appended to the text from
        // CipherUtil2.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
    }
}

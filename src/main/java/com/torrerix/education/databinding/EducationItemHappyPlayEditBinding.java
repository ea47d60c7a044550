/*
 * Binds the education_item_happy_play_edit layout to typed fields for twelve child views: text
 * views, round text buttons and two image views. inflate creates the tree from the layout resource
 * and always routes through bind. bind resolves every id in sequence and builds the binding only
 * after all twelve are found. A missing id stops the sequence, and bind throws a
 * NullPointerException naming that id's resource, so callers never receive a binding with null
 * fields.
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

public final class EducationItemHappyPlayEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView big;

    @NonNull
    public final RoundTextView bigMin;

    @NonNull
    public final RoundTextView bigPlus;

    @NonNull
    public final ImageView change;

    @NonNull
    public final RoundTextView color;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView score;

    @NonNull
    public final RoundTextView scoreMin;

    @NonNull
    public final RoundTextView scorePlus;

    /**
     * This field holds the view found under R.id.text1; the field name and the id differ, so
     * searching the layout for it means using text1.
     */
    @NonNull
    public final TextView primaryText;

    /**
     * This field holds the view found under R.id.text2, passed to the constructor as its last
     * argument.
     */
    @NonNull
    public final TextView secondaryText;

    /**
     * The parameters are positional, and several share the type RoundTextView or TextView.
     * Reordering them here or in the call from bind would compile but put views into the wrong
     * fields, for example swapping scoreMin and scorePlus.
     */
    private EducationItemHappyPlayEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView big, @NonNull RoundTextView bigMin, @NonNull RoundTextView bigPlus,
            @NonNull ImageView change, @NonNull RoundTextView color, @NonNull ImageView delete,
            @NonNull TextView name, @NonNull TextView score, @NonNull RoundTextView scoreMin,
            @NonNull RoundTextView scorePlus, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.big = big;
        this.bigMin = bigMin;
        this.bigPlus = bigPlus;
        this.change = change;
        this.color = color;
        this.delete = delete;
        this.name = name;
        this.score = score;
        this.scoreMin = scoreMin;
        this.scorePlus = scorePlus;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationItemHappyPlayEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationItemHappyPlayEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment is left to the addView call
        // below. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.education_item_happy_play_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationItemHappyPlayEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Underscored ids map to camelCase locals: big_min becomes bigMin, score_plus becomes
        // scorePlus. Each id is stored in id before its lookup, so a break leaves the failing one
        // in id for the message below.
        missingId: {
            id = R.id.big;
            TextView big = rootView.findViewById(id);
            if (big == null) {
                break missingId;
            }

            id = R.id.big_min;
            RoundTextView bigMin = rootView.findViewById(id);
            if (bigMin == null) {
                break missingId;
            }

            id = R.id.big_plus;
            RoundTextView bigPlus = rootView.findViewById(id);
            if (bigPlus == null) {
                break missingId;
            }

            id = R.id.change;
            ImageView change = rootView.findViewById(id);
            if (change == null) {
                break missingId;
            }

            id = R.id.color;
            RoundTextView color = rootView.findViewById(id);
            if (color == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score_min;
            RoundTextView scoreMin = rootView.findViewById(id);
            if (scoreMin == null) {
                break missingId;
            }

            id = R.id.score_plus;
            RoundTextView scorePlus = rootView.findViewById(id);
            if (scorePlus == null) {
                break missingId;
            }

            // The ids text1 and text2 are bound last and become primaryText and secondaryText
            // through their position in the constructor call.
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            // The argument order matches the constructor exactly. The root cast requires the
            // layout's top element to be a ConstraintLayout, or a ClassCastException is thrown.
            return new EducationItemHappyPlayEditBinding((ConstraintLayout) rootView, big, bigMin,
                    bigPlus, change, color, delete, name, score, scoreMin, scorePlus, text1, text2);
        }
        // Runs only when a lookup returned null. For example, if every view up to score_min exists
        // but score_plus does not, id is R.id.score_plus and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

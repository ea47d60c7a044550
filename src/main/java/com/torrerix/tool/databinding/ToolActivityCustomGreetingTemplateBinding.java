/*
 * Binds the tool_activity_custom_greeting_template layout, which holds a back button, a
 * CustomizeGreetingCardsView and a title text. Instances are built only by bind, which both
 * inflate methods call after inflating. bind checks the three child ids in order and throws a
 * NullPointerException naming the first one that is absent, so a returned binding never holds a
 * null view.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;
import com.torrerix.tool.view.CustomizeGreetingCardsView;

import unnamed.CipherUtil2;

public final class ToolActivityCustomGreetingTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backButton;

    /**
     * Bound from R.id.cards_view.
     */
    @NonNull
    public final CustomizeGreetingCardsView cardsView;

    @NonNull
    public final TextView titleText;

    private ToolActivityCustomGreetingTemplateBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backButton, @NonNull CustomizeGreetingCardsView cardsView,
            @NonNull TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.cardsView = cardsView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolActivityCustomGreetingTemplateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolActivityCustomGreetingTemplateBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Attaching happens
        // afterwards, and only when attachToParent is true, which then also requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.tool_activity_custom_greeting_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolActivityCustomGreetingTemplateBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break leaves it naming the missing view. For example,
        // if cards_view is absent, id equals R.id.cards_view and the title lookup never runs.
        missingId: {
            id = R.id.back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cards_view;
            CustomizeGreetingCardsView cardsView = rootView.findViewById(id);
            if (cardsView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout, or a
            // ClassCastException follows.
            return new ToolActivityCustomGreetingTemplateBinding((ConstraintLayout) rootView,
                    backButton, cardsView, titleText);
        }
        // The message ends with the resource name of the missing id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(name));
    }
}

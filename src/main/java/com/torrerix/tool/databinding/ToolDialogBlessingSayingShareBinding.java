/*
 * Binds the blessing-saying share dialog layout to eight typed view fields. The inflate overloads
 * create R.layout.tool_dialog_blessing_saying_share and delegate to bind. bind resolves each id
 * under the root in alphabetical order of id name and builds the binding only after all are found.
 * The same id names date, name and saying are used in the add dialog too, but here they are typed
 * as plain TextView, so each binding decides the view type for its own layout.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 祝福语分享弹出框布局文件
 */
public final class ToolDialogBlessingSayingShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout container;

    /**
     * Bound from R.id.date; nameText and sayingText below come from R.id.name and R.id.saying.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final RoundImageView image;

    @NonNull
    public final TextView nameText;

    /**
     * Bound from R.id.save; shareText comes from R.id.share, and both are RoundTextView.
     */
    @NonNull
    public final RoundTextView saveText;

    @NonNull
    public final TextView sayingText;

    /**
     * Bound from R.id.sc, whose id name differs from the field name.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RoundTextView shareText;

    /**
     * Three parameters are plain TextView and two are RoundTextView, so the compiler cannot catch
     * a swapped argument between the call in bind and this list.
     */
    private ToolDialogBlessingSayingShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout container, @NonNull TextView dateText,
            @NonNull RoundImageView image, @NonNull TextView nameText,
            @NonNull RoundTextView saveText, @NonNull TextView sayingText,
            @NonNull ScrollView scrollView, @NonNull RoundTextView shareText) {
        this.rootView = rootView;
        this.container = container;
        this.dateText = dateText;
        this.image = image;
        this.nameText = nameText;
        this.saveText = saveText;
        this.sayingText = sayingText;
        this.scrollView = scrollView;
        this.shareText = shareText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolDialogBlessingSayingShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolDialogBlessingSayingShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only provides layout params; addView below
        // attaches, and it needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tool_dialog_blessing_saying_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolDialogBlessingSayingShareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below names the missing one.
        int id;
        // A break leaves this block early, skipping the return; id then holds whichever lookup
        // failed, and any ids after it are never checked.
        missingId: {
            id = R.id.container;
            RoundConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.img;
            RoundImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.save;
            RoundTextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.saying;
            TextView sayingText = rootView.findViewById(id);
            if (sayingText == null) {
                break missingId;
            }

            id = R.id.sc;
            // A view with id sc that is not a ScrollView throws ClassCastException at this
            // assignment, because findViewById infers its return type from the variable.
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share;
            RoundTextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ToolDialogBlessingSayingShareBinding((ConstraintLayout) rootView, container,
                    dateText, image, nameText, saveText, sayingText, scrollView, shareText);
        }
        // For example, if container through name are found but save is missing, id equals
        // R.id.save here, and the thrown message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

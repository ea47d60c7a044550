/*
 * Binds the education_dialog_excellence_add layout to typed fields. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up sixteen child views by id and hands them,
 * with the root, to the private constructor. Callers then reach each view through a public final
 * field and the root through getRoot. The constructor is only called from bind after every lookup
 * has succeeded, so each field holds a view for the life of the binding. If an id is missing, bind
 * stops at it and throws a NullPointerException that names that id.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogExcellenceAddBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot. bind casts it to ConstraintLayout only
     * after all lookups pass, so a layout with another root type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RoundTextView cancel;

    @NonNull
    public final RoundTextView cancelBg;

    @NonNull
    public final RoundTextView certain;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RoundConstraintLayout layout;

    @NonNull
    public final RoundTextView selectType;

    @NonNull
    public final RoundTextView spinnerBg;

    @NonNull
    public final RoundConstraintLayout spinnerLayout;

    /**
     * textView1 to textView4 come from R.id.tv1 to R.id.tv4 in that order, so search the layout by
     * those ids, not by the field names.
     */
    @NonNull
    public final RoundTextView textView1;

    @NonNull
    public final RoundTextView textView2;

    @NonNull
    public final RoundTextView textView3;

    @NonNull
    public final RoundTextView textView4;

    /**
     * Found under R.id.type_tv.
     */
    @NonNull
    public final TextView typeText;

    /**
     * Found under R.id.work_et, typed as RoundEditText, so the view in the layout under that id
     * must be of that type.
     */
    @NonNull
    public final RoundEditText workEditText;

    /**
     * Found under R.id.work_tv.
     */
    @NonNull
    public final TextView workText;

    /**
     * Reached only from bind once every argument has been found; it stores the references and does
     * no checks of its own.
     */
    private EducationDialogExcellenceAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull RoundTextView cancel,
            @NonNull RoundTextView cancelBg, @NonNull RoundTextView certain,
            @NonNull ImageView close, @NonNull RoundConstraintLayout layout,
            @NonNull RoundTextView selectType, @NonNull RoundTextView spinnerBg,
            @NonNull RoundConstraintLayout spinnerLayout, @NonNull RoundTextView textView1,
            @NonNull RoundTextView textView2, @NonNull RoundTextView textView3,
            @NonNull RoundTextView textView4, @NonNull TextView typeText,
            @NonNull RoundEditText workEditText, @NonNull TextView workText) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.cancel = cancel;
        this.cancelBg = cancelBg;
        this.certain = certain;
        this.close = close;
        this.layout = layout;
        this.selectType = selectType;
        this.spinnerBg = spinnerBg;
        this.spinnerLayout = spinnerLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.typeText = typeText;
        this.workEditText = workEditText;
        this.workText = workText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationDialogExcellenceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationDialogExcellenceAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than parent. When
        // parent is given it only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.education_dialog_excellence_add, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationDialogExcellenceAddBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Any break leaves this block with id holding the lookup that failed, and the later views
        // are never searched. For example, if arrow is found but cancel is not, id is R.id.cancel
        // when control reaches the throw.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.cancel;
            RoundTextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancel_bg;
            RoundTextView cancelBg = rootView.findViewById(id);
            if (cancelBg == null) {
                break missingId;
            }

            id = R.id.certain;
            RoundTextView certain = rootView.findViewById(id);
            if (certain == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.layout;
            RoundConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.select_type;
            RoundTextView selectType = rootView.findViewById(id);
            if (selectType == null) {
                break missingId;
            }

            id = R.id.spinner_bg;
            RoundTextView spinnerBg = rootView.findViewById(id);
            if (spinnerBg == null) {
                break missingId;
            }

            id = R.id.spinner_layout;
            RoundConstraintLayout spinnerLayout = rootView.findViewById(id);
            if (spinnerLayout == null) {
                break missingId;
            }

            id = R.id.tv1;
            RoundTextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            RoundTextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            RoundTextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            RoundTextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.type_tv;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.work_et;
            RoundEditText workEditText = rootView.findViewById(id);
            if (workEditText == null) {
                break missingId;
            }

            id = R.id.work_tv;
            TextView workText = rootView.findViewById(id);
            if (workText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views.
            return new EducationDialogExcellenceAddBinding((ConstraintLayout) rootView, arrow,
                    cancel, cancelBg, certain, close, layout, selectType, spinnerBg, spinnerLayout,
                    textView1, textView2, textView3, textView4, typeText, workEditText, workText);
        }
        // getResourceName gives the id in package:type/entry form, so the message shows which
        // entry the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is CipherUtil2.decrypt's result with the resource name appended; throwing
        // here means no partly filled binding is ever returned.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }
}

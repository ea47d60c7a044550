/*
 * Binds a layout for entering a title, a date and a remark, with a dot image and label text for
 * each entry, a toolbar with a back image and a round back circle, and text buttons for going back
 * and confirming. inflate builds the tree from R.layout.tool_activity_countdown_add and passes its
 * root to bind. bind finds the 14 child views by id in a fixed order and passes them to the
 * private constructor. It either returns a binding with all fields set or throws before creating
 * anything, naming the first id it could not find.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * Only bind and inflate create instances; all view fields are final.
 */
public final class ToolActivityCountdownAddBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Found under id addBack; together with addSure (addSureButton), it is a RoundTextView used as
     * a text button.
     */
    @NonNull
    public final RoundTextView addBackButton;
    /**
     * Found under id addDate; addTitleText comes from addTitle.
     */
    @NonNull
    public final TextView addDateText;
    @NonNull
    public final RoundTextView addSureButton;
    @NonNull
    public final TextView addTitleText;
    @NonNull
    public final ImageView backButton;
    /**
     * Found under id backCir, a RoundCircleView.
     */
    @NonNull
    public final RoundCircleView backCircle;
    @NonNull
    public final ImageView dateDot;
    /**
     * Found under id edDate. Despite the ed prefix it is a RoundTextView and not an editable
     * field, so the date is shown as text.
     */
    @NonNull
    public final RoundTextView dateInput;
    /**
     * Found under id edRemark as RoundEditTextOld; the same id in other layouts binds other
     * classes, so the type depends on this layout's XML.
     */
    @NonNull
    public final RoundEditTextOld remarkInput;
    /**
     * Found under id edTitle, also RoundEditTextOld.
     */
    @NonNull
    public final RoundEditTextOld titleInput;
    /**
     * The dot images map remarkDot, titleDot and dateDot; remarkText maps remarkTv.
     */
    @NonNull
    public final ImageView remarkDot;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final ImageView titleDot;
    /**
     * Found under id toolbar, the last id checked.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Stores the references as given; null checks happen in bind.
     */
    private ToolActivityCountdownAddBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RoundTextView addBackButton, @NonNull TextView addDateText,
                                            @NonNull RoundTextView addSureButton, @NonNull TextView addTitleText,
                                            @NonNull ImageView backButton, @NonNull RoundCircleView backCircle,
                                            @NonNull ImageView dateDot, @NonNull RoundTextView dateInput,
                                            @NonNull RoundEditTextOld remarkInput, @NonNull RoundEditTextOld titleInput,
                                            @NonNull ImageView remarkDot, @NonNull TextView remarkText,
                                            @NonNull ImageView titleDot, @NonNull ConstraintLayout toolbar) {
        this.rootLayout = rootView;
        this.addBackButton = addBackButton;
        this.addDateText = addDateText;
        this.addSureButton = addSureButton;
        this.addTitleText = addTitleText;
        this.backButton = backButton;
        this.backCircle = backCircle;
        this.dateDot = dateDot;
        this.dateInput = dateInput;
        this.remarkInput = remarkInput;
        this.titleInput = titleInput;
        this.remarkDot = remarkDot;
        this.remarkText = remarkText;
        this.titleDot = titleDot;
        this.toolbar = toolbar;
    }

    /**
     * Checks ids in the order addBack, addDate, addSure, addTitle, back, backCir, dateDot, edDate,
     * edRemark, edTitle, remarkDot, remarkTv, titleDot, toolbar.
     */
    @NonNull
    public static ToolActivityCountdownAddBinding bind(@NonNull View rootView) {
        // viewId tracks the current lookup. If the first nine ids resolve but edTitle does not,
        // viewId is R.id.edTitle when the chain ends.
        int viewId = R.id.addBack;
        RoundTextView addBackButton = rootView.findViewById(viewId);
        // A null at any level skips all deeper lookups and exits the nesting to the throw.
        if (addBackButton != null) {
            viewId = R.id.addDate;
            TextView addDateText = rootView.findViewById(viewId);
            if (addDateText != null) {
                viewId = R.id.addSure;
                RoundTextView addSureButton = rootView.findViewById(viewId);
                if (addSureButton != null) {
                    viewId = R.id.addTitle;
                    TextView addTitleText = rootView.findViewById(viewId);
                    if (addTitleText != null) {
                        viewId = R.id.back;
                        ImageView backButton = rootView.findViewById(viewId);
                        if (backButton != null) {
                            viewId = R.id.backCir;
                            RoundCircleView backCircle = rootView.findViewById(viewId);
                            if (backCircle != null) {
                                viewId = R.id.dateDot;
                                ImageView dateDot = rootView.findViewById(viewId);
                                if (dateDot != null) {
                                    viewId = R.id.edDate;
                                    RoundTextView dateInput = rootView.findViewById(viewId);
                                    if (dateInput != null) {
                                        viewId = R.id.edRemark;
                                        RoundEditTextOld remarkInput = rootView.findViewById(viewId);
                                        if (remarkInput != null) {
                                            viewId = R.id.edTitle;
                                            RoundEditTextOld titleInput = rootView.findViewById(viewId);
                                            if (titleInput != null) {
                                                viewId = R.id.remarkDot;
                                                ImageView remarkDot = rootView.findViewById(viewId);
                                                if (remarkDot != null) {
                                                    viewId = R.id.remarkTv;
                                                    TextView remarkText = rootView.findViewById(viewId);
                                                    if (remarkText != null) {
                                                        viewId = R.id.titleDot;
                                                        ImageView titleDot = rootView.findViewById(viewId);
                                                        if (titleDot != null) {
                                                            viewId = R.id.toolbar;
                                                            ConstraintLayout toolbar = rootView.findViewById(viewId);
                                                            if (toolbar != null) {
                                                                // Reached only when all 14 lookups succeed; a root
                                                                // that is not a ConstraintLayout fails here with
                                                                // ClassCastException.
                                                                return new ToolActivityCountdownAddBinding((ConstraintLayout) rootView, addBackButton, addDateText,
                                                                        addSureButton, addTitleText, backButton, backCircle,
                                                                        dateDot, dateInput, remarkInput, titleInput, remarkDot, remarkText,
                                                                        titleDot, toolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only on a failed lookup and turns the failing id into its package:id/name form.
        String resourceName = rootView.getResources().getResourceName(viewId);
        // The thrown message ends with the missing resource name.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(resourceName));
    }

    @NonNull
    public static ToolActivityCountdownAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolActivityCountdownAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Returns the layout's own root even when a parent is given, because attachToRoot is
        // false; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.tool_activity_countdown_add, parent, false);
        if (attachToParent) {
            // Attaches by hand; passing true needs a non-null parent.
            parent.addView(root);
        }
        // bind runs after the attach, so a failure here leaves the root inside the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root view passed to bind.
        return rootLayout;
    }
}

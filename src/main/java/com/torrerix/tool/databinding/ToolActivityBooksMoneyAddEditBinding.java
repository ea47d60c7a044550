/*
 * Binds a form layout to typed fields: inputs for name, relation, money and remark, a date row,
 * icons and hint texts for each entry, and a toolbar with back, save and delete controls. The
 * inflate methods build the view tree from R.layout.tool_activity_books_money_add_edit and pass
 * its root to bind. bind looks up the 24 child views by id in a fixed order and passes them, with
 * the root, to the private constructor. The result is either a binding whose fields are all
 * non-null or an exception thrown before any object is built. After that the fields are final, so
 * a binding always points at the views it was built with.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * all public fields are final view references and hold no other state.
 */
public final class ToolActivityBooksMoneyAddEditBinding implements ViewBinding {
    /**
     * Root of the bound tree, read through getRoot; bind casts it to ConstraintLayout, so the
     * layout's top view must be one.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Found under id back, the first id bind checks.
     */
    @NonNull
    public final ImageView backButton;
    /**
     * Found under id dateContainer; rounded container for the date row.
     */
    @NonNull
    public final RoundConstraintLayout dateContainer;
    /**
     * Found under id edMoney, a plain EditText.
     */
    @NonNull
    public final EditText moneyInput;
    /**
     * Found under id edName.
     */
    @NonNull
    public final EditText nameInput;
    /**
     * Found under id edRelation.
     */
    @NonNull
    public final EditText relationInput;
    /**
     * Found under id edRemark; unlike the other inputs it is a RoundEditText, so the layout must
     * declare that class for the lookup to match this type.
     */
    @NonNull
    public final RoundEditText remarkInput;
    /**
     * Found under id ivDate; the icon fields map ivDate, ivMoney, ivName, ivRelation and ivRemark
     * in that order.
     */
    @NonNull
    public final ImageView dateIcon;
    @NonNull
    public final ImageView moneyIcon;
    @NonNull
    public final ImageView nameIcon;
    @NonNull
    public final ImageView relationIcon;
    @NonNull
    public final ImageView remarkIcon;
    /**
     * Found under id moneyContainer; the name and relation containers follow the same id pattern.
     */
    @NonNull
    public final RoundConstraintLayout moneyContainer;
    @NonNull
    public final RoundConstraintLayout nameContainer;
    @NonNull
    public final RoundConstraintLayout relationContainer;
    /**
     * Found under id title.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Found under id toolbar, a ConstraintLayout nested inside the root.
     */
    @NonNull
    public final ConstraintLayout toolbar;
    /**
     * Found under id tvDate; it displays the date, while dateTipText (tvDateTip) is the hint
     * beside it.
     */
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dateTipText;
    /**
     * Found under id tvDelete, a RoundTextView used as a button.
     */
    @NonNull
    public final RoundTextView deleteButton;
    /**
     * The tip fields map tvMoneyTip, tvNameTip, tvRelationTip and tvRemarkTip.
     */
    @NonNull
    public final TextView moneyTipText;
    @NonNull
    public final TextView nameTipText;
    @NonNull
    public final TextView relationTipText;
    @NonNull
    public final TextView remarkTipText;
    /**
     * Found under id tvSave, the last id bind checks.
     */
    @NonNull
    public final RoundTextView saveButton;

    /**
     * Stores the given references without checking them; bind has already rejected nulls, so every
     * field is non-null once construction ends.
     */
    private ToolActivityBooksMoneyAddEditBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView backButton, @NonNull RoundConstraintLayout dateContainer,
                                                 @NonNull EditText moneyInput, @NonNull EditText nameInput, @NonNull EditText relationInput,
                                                 @NonNull RoundEditText remarkInput, @NonNull ImageView dateIcon,
                                                 @NonNull ImageView moneyIcon, @NonNull ImageView nameIcon, @NonNull ImageView relationIcon,
                                                 @NonNull ImageView remarkIcon, @NonNull RoundConstraintLayout moneyContainer,
                                                 @NonNull RoundConstraintLayout nameContainer,
                                                 @NonNull RoundConstraintLayout relationContainer, @NonNull TextView titleText,
                                                 @NonNull ConstraintLayout toolbar, @NonNull TextView dateText,
                                                 @NonNull TextView dateTipText, @NonNull RoundTextView deleteButton,
                                                 @NonNull TextView moneyTipText, @NonNull TextView nameTipText,
                                                 @NonNull TextView relationTipText, @NonNull TextView remarkTipText,
                                                 @NonNull RoundTextView saveButton) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.dateContainer = dateContainer;
        this.moneyInput = moneyInput;
        this.nameInput = nameInput;
        this.relationInput = relationInput;
        this.remarkInput = remarkInput;
        this.dateIcon = dateIcon;
        this.moneyIcon = moneyIcon;
        this.nameIcon = nameIcon;
        this.relationIcon = relationIcon;
        this.remarkIcon = remarkIcon;
        this.moneyContainer = moneyContainer;
        this.nameContainer = nameContainer;
        this.relationContainer = relationContainer;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.dateTipText = dateTipText;
        this.deleteButton = deleteButton;
        this.moneyTipText = moneyTipText;
        this.nameTipText = nameTipText;
        this.relationTipText = relationTipText;
        this.remarkTipText = remarkTipText;
        this.saveButton = saveButton;
    }

    /**
     * findViewById searches rootView and its descendants, and each result is checked before the
     * next lookup runs.
     */
    @NonNull
    public static ToolActivityBooksMoneyAddEditBinding bind(@NonNull View rootView) {
        // viewId is set before each lookup, so when the chain stops it holds the id of the first
        // view not found. For example, if back and dateContainer exist but edMoney does not,
        // viewId ends as R.id.edMoney.
        int viewId = R.id.back;
        ImageView backButton = rootView.findViewById(viewId);
        // Each null check wraps all later lookups, so one missing view skips the rest and falls
        // through every closing brace to the throw below.
        if (backButton != null) {
            viewId = R.id.dateContainer;
            RoundConstraintLayout dateContainer = rootView.findViewById(viewId);
            if (dateContainer != null) {
                viewId = R.id.edMoney;
                EditText moneyInput = rootView.findViewById(viewId);
                if (moneyInput != null) {
                    viewId = R.id.edName;
                    EditText nameInput = rootView.findViewById(viewId);
                    if (nameInput != null) {
                        viewId = R.id.edRelation;
                        EditText relationInput = rootView.findViewById(viewId);
                        if (relationInput != null) {
                            viewId = R.id.edRemark;
                            RoundEditText remarkInput = rootView.findViewById(viewId);
                            if (remarkInput != null) {
                                viewId = R.id.ivDate;
                                ImageView dateIcon = rootView.findViewById(viewId);
                                if (dateIcon != null) {
                                    viewId = R.id.ivMoney;
                                    ImageView moneyIcon = rootView.findViewById(viewId);
                                    if (moneyIcon != null) {
                                        viewId = R.id.ivName;
                                        ImageView nameIcon = rootView.findViewById(viewId);
                                        if (nameIcon != null) {
                                            viewId = R.id.ivRelation;
                                            ImageView relationIcon = rootView.findViewById(viewId);
                                            if (relationIcon != null) {
                                                viewId = R.id.ivRemark;
                                                ImageView remarkIcon = rootView.findViewById(viewId);
                                                if (remarkIcon != null) {
                                                    viewId = R.id.moneyContainer;
                                                    RoundConstraintLayout moneyContainer = rootView.findViewById(viewId);
                                                    if (moneyContainer != null) {
                                                        viewId = R.id.nameContainer;
                                                        RoundConstraintLayout nameContainer = rootView.findViewById(viewId);
                                                        if (nameContainer != null) {
                                                            viewId = R.id.relationContainer;
                                                            RoundConstraintLayout relationContainer = rootView.findViewById(viewId);
                                                            if (relationContainer != null) {
                                                                viewId = R.id.title;
                                                                TextView titleText = rootView.findViewById(viewId);
                                                                if (titleText != null) {
                                                                    viewId = R.id.toolbar;
                                                                    ConstraintLayout toolbar = rootView.findViewById(viewId);
                                                                    if (toolbar != null) {
                                                                        viewId = R.id.tvDate;
                                                                        TextView dateText = rootView.findViewById(viewId);
                                                                        if (dateText != null) {
                                                                            viewId = R.id.tvDateTip;
                                                                            TextView dateTipText = rootView.findViewById(viewId);
                                                                            if (dateTipText != null) {
                                                                                viewId = R.id.tvDelete;
                                                                                RoundTextView deleteButton = rootView.findViewById(viewId);
                                                                                if (deleteButton != null) {
                                                                                    viewId = R.id.tvMoneyTip;
                                                                                    TextView moneyTipText = rootView.findViewById(viewId);
                                                                                    if (moneyTipText != null) {
                                                                                        viewId = R.id.tvNameTip;
                                                                                        TextView nameTipText = rootView.findViewById(viewId);
                                                                                        if (nameTipText != null) {
                                                                                            viewId = R.id.tvRelationTip;
                                                                                            TextView relationTipText = rootView.findViewById(viewId);
                                                                                            if (relationTipText != null) {
                                                                                                viewId = R.id.tvRemarkTip;
                                                                                                TextView remarkTipText = rootView.findViewById(viewId);
                                                                                                if (remarkTipText != null) {
                                                                                                    viewId = R.id.tvSave;
                                                                                                    RoundTextView saveButton = rootView.findViewById(viewId);
                                                                                                    if (saveButton != null) {
                                                                                                        // The only successful exit; every local here has
                                                                                                        // passed its null check, and casting rootView fails
                                                                                                        // with ClassCastException if the root is not a
                                                                                                        // ConstraintLayout.
                                                                                                        return new ToolActivityBooksMoneyAddEditBinding((ConstraintLayout) rootView, backButton,
                                                                                                                dateContainer, moneyInput, nameInput, relationInput, remarkInput,
                                                                                                                dateIcon, moneyIcon, nameIcon, relationIcon, remarkIcon, moneyContainer,
                                                                                                                nameContainer, relationContainer, titleText, toolbar, dateText,
                                                                                                                dateTipText, deleteButton, moneyTipText, nameTipText, relationTipText,
                                                                                                                remarkTipText, saveButton);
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
        // This line is reached only when some lookup returned null. getResourceName turns the
        // numeric id into its full name, of the form package:id/edMoney in the example above.
        String resourceName = rootView.getResources().getResourceName(viewId);
        // The message ends with that resource name, so the exception reports which id the layout
        // lacks instead of a later null dereference in caller code.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(resourceName));
    }

    @NonNull
    public static ToolActivityBooksMoneyAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no layout params from a parent and is
        // left detached for the caller, for example for setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolActivityBooksMoneyAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than the parent; when parent is non-null it still supplies the layout params.
        View root = inflater.inflate(R.layout.tool_activity_books_money_add_edit, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a caller passing true must also pass a
            // non-null parent.
            parent.addView(root);
        }
        // Binding happens after any attach, so if bind throws, the root has already been added to
        // the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind, the outermost view of the inflated layout.
        return rootLayout;
    }
}

/*
 * Binds a list screen layout to typed fields: a toolbar with back and action images, a text input,
 * four selectable text options separated by plain views, a RecyclerView and an image for the empty
 * state. inflate builds the tree from R.layout.tool_activity_close_show and passes its root to
 * bind. bind resolves the 14 child views by id in a fixed order and hands them to the private
 * constructor. If any id is absent, nothing is built and bind throws an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * Instances are created only through bind or inflate; the fields are final and keep the references
 * for the binding's lifetime.
 */
public final class ToolActivityCloseShowBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts it, so the layout's top view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backButton;
    /**
     * Found under id btn.
     */
    @NonNull
    public final ImageView actionButton;
    /**
     * Found under id edit, a RoundEditText.
     */
    @NonNull
    public final RoundEditText editText;
    /**
     * Found under id emp.
     */
    @NonNull
    public final ImageView emptyImage;
    /**
     * Found under id recycler; the binding only holds it, and adapters and layout managers are set
     * elsewhere.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The four choice fields map ids text1 to text4 in order and are RoundTextView, so the layout
     * must declare that class.
     */
    @NonNull
    public final RoundTextView choice1Button;
    @NonNull
    public final RoundTextView choice2Button;
    @NonNull
    public final RoundTextView choice3Button;
    @NonNull
    public final RoundTextView choice4Button;
    /**
     * Found under id title.
     */
    @NonNull
    public final TextView titleText;
    /**
     * The four separator fields map ids view1 to view4 and are typed as plain View, so any view
     * class under those ids matches.
     */
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final View separator3;
    @NonNull
    public final View separator4;

    /**
     * Assigns references without checks; bind guarantees that none are null.
     */
    private ToolActivityCloseShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
                                         @NonNull ImageView actionButton, @NonNull RoundEditText editText, @NonNull ImageView emptyImage,
                                         @NonNull RecyclerView recyclerView, @NonNull RoundTextView choice1Button,
                                         @NonNull RoundTextView choice2Button, @NonNull RoundTextView choice3Button,
                                         @NonNull RoundTextView choice4Button, @NonNull TextView titleText, @NonNull View separator1,
                                         @NonNull View separator2, @NonNull View separator3, @NonNull View separator4) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.editText = editText;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.choice1Button = choice1Button;
        this.choice2Button = choice2Button;
        this.choice3Button = choice3Button;
        this.choice4Button = choice4Button;
        this.titleText = titleText;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
    }

    /**
     * Looks up views one at a time and stops at the first missing one.
     */
    @NonNull
    public static ToolActivityCloseShowBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the latest lookup. If back, btn and edit are found but emp
        // is not, the throw reports emp.
        int viewId = R.id.back;
        ImageView backButton = rootView.findViewById(viewId);
        // Each level of nesting guards the next lookup; any null skips to the throw after the
        // braces.
        if (backButton != null) {
            viewId = R.id.btn;
            ImageView actionButton = rootView.findViewById(viewId);
            if (actionButton != null) {
                viewId = R.id.edit;
                RoundEditText editText = rootView.findViewById(viewId);
                if (editText != null) {
                    viewId = R.id.emp;
                    ImageView emptyImage = rootView.findViewById(viewId);
                    if (emptyImage != null) {
                        viewId = R.id.recycler;
                        RecyclerView recyclerView = rootView.findViewById(viewId);
                        if (recyclerView != null) {
                            viewId = R.id.text1;
                            RoundTextView choice1Button = rootView.findViewById(viewId);
                            if (choice1Button != null) {
                                viewId = R.id.text2;
                                RoundTextView choice2Button = rootView.findViewById(viewId);
                                if (choice2Button != null) {
                                    viewId = R.id.text3;
                                    RoundTextView choice3Button = rootView.findViewById(viewId);
                                    if (choice3Button != null) {
                                        viewId = R.id.text4;
                                        RoundTextView choice4Button = rootView.findViewById(viewId);
                                        if (choice4Button != null) {
                                            viewId = R.id.title;
                                            TextView titleText = rootView.findViewById(viewId);
                                            if (titleText != null) {
                                                viewId = R.id.view1;
                                                View separator1 = rootView.findViewById(viewId);
                                                if (separator1 != null) {
                                                    viewId = R.id.view2;
                                                    View separator2 = rootView.findViewById(viewId);
                                                    if (separator2 != null) {
                                                        viewId = R.id.view3;
                                                        View separator3 = rootView.findViewById(viewId);
                                                        if (separator3 != null) {
                                                            viewId = R.id.view4;
                                                            View separator4 = rootView.findViewById(viewId);
                                                            if (separator4 != null) {
                                                                // Only return path; it requires all 14 lookups to
                                                                // succeed and the root to be a ConstraintLayout.
                                                                return new ToolActivityCloseShowBinding((ConstraintLayout) rootView, backButton, actionButton,
                                                                        editText, emptyImage, recyclerView, choice1Button, choice2Button,
                                                                        choice3Button, choice4Button, titleText, separator1, separator2,
                                                                        separator3, separator4);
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
        // Reached only after a failed lookup; it converts the failing numeric id into its
        // package:id/name form.
        String resourceName = rootView.getResources().getResourceName(viewId);
        // Ends the message with the missing resource name, so the failure names the id the layout
        // lacks.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(resourceName));
    }

    @NonNull
    public static ToolActivityCloseShowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolActivityCloseShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root, with layout
        // params from parent when one is given.
        View root = inflater.inflate(R.layout.tool_activity_close_show, parent, false);
        if (attachToParent) {
            // Manual attach; a true flag needs a non-null parent.
            parent.addView(root);
        }
        // bind runs after any attach, so an attached root stays in the parent even if bind throws.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root given to bind.
        return rootLayout;
    }
}

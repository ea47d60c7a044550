/*
 * Binds the views of the tool_activity_create_happy_diy layout to typed final fields, so callers
 * reach each child without repeating lookups. An instance comes from inflate, inflateWithParent or
 * bind, and both inflate paths end in bind. bind looks up each child id under the root in field
 * order and hands the results to the private constructor. A missing id stops binding with a
 * NullPointerException that names that id, so every public field of a returned instance is
 * non-null. Instances keep only view references and hold no other state.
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

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.SignatureView;

import unnamed.CipherUtil2;

public final class ToolActivityCreateHappyDiyBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; it is private and reached only through getRoot, as
     * ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backButton;

    /**
     * Bound from R.id.bt, not from an id that matches the field name.
     */
    @NonNull
    public final AddButtonView addButton;

    @NonNull
    public final RoundTextView cancelSignatureButton;

    @NonNull
    public final RoundTextView confirmSignatureButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Bound from R.id.imgBg.
     */
    @NonNull
    public final RoundImageView imageBackground;

    /**
     * Bound from R.id.last; nextButton below comes from R.id.next.
     */
    @NonNull
    public final ImageView lastButton;

    @NonNull
    public final ImageView nextButton;

    /**
     * Bound from R.id.permission.
     */
    @NonNull
    public final TextView permissionText;

    @NonNull
    public final RoundConstraintLayout reContainer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RoundTextView saveButton;

    @NonNull
    public final RoundConstraintLayout signatureContainer;

    @NonNull
    public final SignatureView signatureView;

    /**
     * Bound from R.id.stroke; typeText below comes from R.id.type.
     */
    @NonNull
    public final ImageView strokeIcon;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final RecyclerView typeRecycler;

    /**
     * Private so that instances only come from bind, which has already checked every argument for
     * null; the constructor only stores the references.
     */
    private ToolActivityCreateHappyDiyBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backButton, @NonNull AddButtonView addButton,
            @NonNull RoundTextView cancelSignatureButton,
            @NonNull RoundTextView confirmSignatureButton, @NonNull ConstraintLayout container,
            @NonNull RoundImageView imageBackground, @NonNull ImageView lastButton,
            @NonNull ImageView nextButton, @NonNull TextView permissionText,
            @NonNull RoundConstraintLayout reContainer, @NonNull RecyclerView recycler,
            @NonNull RoundTextView saveButton,
            @NonNull RoundConstraintLayout signatureContainer, @NonNull SignatureView signatureView,
            @NonNull ImageView strokeIcon, @NonNull TextView typeText,
            @NonNull RecyclerView typeRecycler) {
        this.root = root;
        this.backButton = backButton;
        this.addButton = addButton;
        this.cancelSignatureButton = cancelSignatureButton;
        this.confirmSignatureButton = confirmSignatureButton;
        this.container = container;
        this.imageBackground = imageBackground;
        this.lastButton = lastButton;
        this.nextButton = nextButton;
        this.permissionText = permissionText;
        this.reContainer = reContainer;
        this.recycler = recycler;
        this.saveButton = saveButton;
        this.signatureContainer = signatureContainer;
        this.signatureView = signatureView;
        this.strokeIcon = strokeIcon;
        this.typeText = typeText;
        this.typeRecycler = typeRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolActivityCreateHappyDiyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolActivityCreateHappyDiyBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. The root
        // is added by hand below, which keeps the value passed to bind the inflated root rather
        // than the parent that LayoutInflater returns when it attaches the view itself.
        View root = inflater.inflate(R.layout.tool_activity_create_happy_diy, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolActivityCreateHappyDiyBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it identifies the view that was not
        // found.
        int id;
        // Labeled block: each failed lookup breaks out to the throw that follows it, and only a
        // pass in which all seventeen lookups succeed reaches the return inside.
        missingId: {
            id = R.id.back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            // Example trace: if the layout lacks R.id.bt, the back lookup has already succeeded
            // and id now equals R.id.bt. The break skips the remaining fifteen lookups, and the
            // exception names R.id.bt.
            id = R.id.bt;
            // findViewById is generic, so a view that has this id but a different class fails with
            // a ClassCastException at this assignment rather than at a later use.
            AddButtonView addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.btnCancelSignature;
            RoundTextView cancelSignatureButton = rootView.findViewById(id);
            if (cancelSignatureButton == null) {
                break missingId;
            }

            id = R.id.btnConfirmSignature;
            RoundTextView confirmSignatureButton = rootView.findViewById(id);
            if (confirmSignatureButton == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.imgBg;
            RoundImageView imageBackground = rootView.findViewById(id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.last;
            ImageView lastButton = rootView.findViewById(id);
            if (lastButton == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.permission;
            TextView permissionText = rootView.findViewById(id);
            if (permissionText == null) {
                break missingId;
            }

            id = R.id.reContainer;
            RoundConstraintLayout reContainer = rootView.findViewById(id);
            if (reContainer == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.save;
            RoundTextView saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.signatureContainer;
            RoundConstraintLayout signatureContainer = rootView.findViewById(id);
            if (signatureContainer == null) {
                break missingId;
            }

            id = R.id.signatureView;
            SignatureView signatureView = rootView.findViewById(id);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.stroke;
            ImageView strokeIcon = rootView.findViewById(id);
            if (strokeIcon == null) {
                break missingId;
            }

            id = R.id.type;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.typeRecycler;
            RecyclerView typeRecycler = rootView.findViewById(id);
            if (typeRecycler == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a root of any other class throws
            // ClassCastException, and only after every child lookup has succeeded.
            return new ToolActivityCreateHappyDiyBinding((ConstraintLayout) rootView, backButton,
                    addButton, cancelSignatureButton, confirmSignatureButton, container,
                    imageBackground, lastButton, nextButton, permissionText, reContainer, recycler,
                    saveButton, signatureContainer, signatureView, strokeIcon, typeText,
                    typeRecycler);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which is the only
        // detail about the missing view that the message carries.
        String name = rootView.getResources().getResourceName(id);
        // The message is whatever CipherUtil2.decrypt returns, followed by that resource name.
        throw new NullPointerException(CipherUtil2.decrypt("").concat(name));
    }
}

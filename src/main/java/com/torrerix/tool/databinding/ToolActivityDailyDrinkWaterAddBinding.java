/*
 * Binds the tool_activity_daily_drink_water_add layout, which includes two rounded containers, a
 * WheelPicker, a list and several icons and texts. inflate and inflateWithParent inflate the
 * layout and pass the root to bind. bind looks up the nine child ids in a fixed order and
 * constructs the binding only when all are found. The first missing id ends the process with a
 * NullPointerException that carries its resource name.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityDailyDrinkWaterAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A RoundTextView bound from R.id.add.
     */
    @NonNull
    public final RoundTextView addButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RoundConstraintLayout container;

    /**
     * Bound from R.id.container2. It has the same class as container, so only the id tells the two
     * apart.
     */
    @NonNull
    public final RoundConstraintLayout secondContainer;

    @NonNull
    public final ImageView iconView;

    /**
     * Bound from R.id.pencil; iconView above comes from R.id.icon.
     */
    @NonNull
    public final ImageView pencilIcon;

    /**
     * Bound from R.id.picker.
     */
    @NonNull
    public final WheelPicker wheelPicker;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView typeText;

    /**
     * Private, so a binding exists only after bind has found all nine views. The constructor
     * stores them as given.
     */
    private ToolActivityDailyDrinkWaterAddBinding(@NonNull ConstraintLayout root,
            @NonNull RoundTextView addButton, @NonNull ImageView backButton,
            @NonNull RoundConstraintLayout container,
            @NonNull RoundConstraintLayout secondContainer, @NonNull ImageView iconView,
            @NonNull ImageView pencilIcon, @NonNull WheelPicker wheelPicker,
            @NonNull RecyclerView recycler, @NonNull TextView typeText) {
        this.root = root;
        this.addButton = addButton;
        this.backButton = backButton;
        this.container = container;
        this.secondContainer = secondContainer;
        this.iconView = iconView;
        this.pencilIcon = pencilIcon;
        this.wheelPicker = wheelPicker;
        this.recycler = recycler;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolActivityDailyDrinkWaterAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent and no attach, so the root is returned
        // detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolActivityDailyDrinkWaterAddBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the inflated root rather than the
        // parent. The parent, if any, only supplies layout params until the addView below.
        View root = inflater.inflate(R.layout.tool_activity_daily_drink_water_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolActivityDailyDrinkWaterAddBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id pointing at the view
        // that was not found.
        missingId: {
            id = R.id.add;
            RoundTextView addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.container;
            RoundConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Example trace: with R.id.container2 missing, add, back and container resolve, then
            // the break skips icon, pencil, picker, recycler and type, and the exception names
            // R.id.container2.
            id = R.id.container2;
            RoundConstraintLayout secondContainer = rootView.findViewById(id);
            if (secondContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.pencil;
            ImageView pencilIcon = rootView.findViewById(id);
            if (pencilIcon == null) {
                break missingId;
            }

            id = R.id.picker;
            // WheelPicker comes from the com.aigestudio.wheelpicker library. A view with this id
            // but another class fails at this assignment with a ClassCastException.
            WheelPicker wheelPicker = rootView.findViewById(id);
            if (wheelPicker == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.type;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws after all lookups
            // have passed.
            return new ToolActivityDailyDrinkWaterAddBinding((ConstraintLayout) rootView, addButton,
                    backButton, container, secondContainer, iconView, pencilIcon, wheelPicker,
                    recycler, typeText);
        }
        // getResourceName converts the last id tried into a readable name. It throws
        // Resources.NotFoundException instead if the id has no entry.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherUtil2.decrypt("").concat(name));
    }
}

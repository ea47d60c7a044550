/*
 * Binds the views of the education_activity_step_active layout to typed fields, looking each child
 * up by id once so callers can use the fields without further searches. Both inflate methods end
 * in bind, and a caller holding an already inflated root can call bind directly.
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
import com.torrerix.education.view.NoteFallingView;

import unnamed.CipherUtil2;

public final class EducationActivityStepActiveBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final RoundTextView container;

	@NonNull
	public final ImageView img;

	@NonNull
	public final NoteFallingView nodeView;

	@NonNull
	public final TextView text;

	@NonNull
	public final TextView time;

	private EducationActivityStepActiveBinding(@NonNull ConstraintLayout rootView,
			@NonNull RoundTextView container,
			@NonNull ImageView img,
			@NonNull NoteFallingView nodeView,
			@NonNull TextView text,
			@NonNull TextView time) {
		this.rootView = rootView;
		this.container = container;
		this.img = img;
		this.nodeView = nodeView;
		this.text = text;
		this.time = time;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static EducationActivityStepActiveBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static EducationActivityStepActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated detached and then added, so when attachToParent is true
		// the parent must be non-null; the single-argument inflate leaves the root unattached.
		View root = inflater.inflate(R.layout.education_activity_step_active, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static EducationActivityStepActiveBinding bind(@NonNull View rootView) {
		// id keeps the view being looked up so a missing one can be reported by name
		int id;
		// Each lookup stores its id before searching, so a break out of this block leaves id
		// naming the first view that was not found; no later lookups run.
		missingId: {
			id = R.id.container;
			RoundTextView container = rootView.findViewById(id);
			if (container == null) {
				break missingId;
			}

			id = R.id.img;
			ImageView img = rootView.findViewById(id);
			if (img == null) {
				break missingId;
			}

			id = R.id.nodeView;
			NoteFallingView nodeView = rootView.findViewById(id);
			if (nodeView == null) {
				break missingId;
			}

			id = R.id.text;
			TextView text = rootView.findViewById(id);
			if (text == null) {
				break missingId;
			}

			id = R.id.time;
			TextView time = rootView.findViewById(id);
			if (time == null) {
				break missingId;
			}

			// Reached only when all five views exist; the root is cast to ConstraintLayout, so
			// binding a root of another type throws ClassCastException.
			return new EducationActivityStepActiveBinding((ConstraintLayout) rootView, container,
					img, nodeView, text, time);
		}
		// getResourceName turns the stored id into its full package:type/name form, which is
		// appended to the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
	}
}

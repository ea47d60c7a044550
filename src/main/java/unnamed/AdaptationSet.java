package unnamed;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;

/**
 * A DASH AdaptationSet element.
 */
public class AdaptationSet {
    /**
     * Sentinel id for an adaptation set with no defined id.
     */
    public static final int UNSET = -1;

    /**
     * The id of the adaptation set, or {@link #UNSET} if the id is not defined.
     */
    public final int id;

    /**
     * The track type of the adaptation set.
     */
    public final int type;

    /**
     * The representations belonging to the adaptation set.
     */
    public final List<Representation> representations;

    /**
     * The accessibility descriptors belonging to the adaptation set.
     */
    public final List<Descriptor> accessibilityDescriptors;

    /**
     * The essential properties belonging to the adaptation set.
     */
    public final List<Descriptor> essentialProperties;

    /**
     * The supplemental properties belonging to the adaptation set.
     */
    public final List<Descriptor> supplementalProperties;

    /**
     * The id is not checked, so any int, including UNSET, is accepted.
     */
    public AdaptationSet(
            int id,
            int type,
            List<Representation> representations,
            List<Descriptor> accessibilityDescriptors,
            List<Descriptor> essentialProperties,
            List<Descriptor> supplementalProperties) {
        this.id = id;
        this.type = type;
        // Each list is wrapped, not copied. Nothing can modify it through these fields, but later
        // changes the caller makes to the passed list still show through. A null list throws
        // NullPointerException.
        this.representations = Collections.unmodifiableList(representations);
        this.accessibilityDescriptors = Collections.unmodifiableList(accessibilityDescriptors);
        this.essentialProperties = Collections.unmodifiableList(essentialProperties);
        this.supplementalProperties = Collections.unmodifiableList(supplementalProperties);
    }
}

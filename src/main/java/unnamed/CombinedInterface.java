/*
 * Joins Lottie's KeyPathElement and Content into a single interface type.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPathElement;

public interface CombinedInterface extends KeyPathElement, Content {}

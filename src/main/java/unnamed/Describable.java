package unnamed;

import org.junit.runner.Description;

/**
 * An object that can describe itself.
 */
public interface Describable {
    /**
     * Returns the JUnit description that represents this object.
     */
    Description getDescription();
}

/*
 * Lets an implementer switch alpha changes on press and on disable independently.
 */
package unnamed;

public interface PressAlphaConfigurable {
    /**
     * 是否在按压的时候改变alpha
     */
    void setChangeAlphaWhenPress(boolean changeWhenPressed);

    /**
     * 是否在disable的时候改变alpha
     */
    void setChangeAlphaWhenDisable(boolean changeDisable);

}

package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Interface for resolving tokens or icons.
 * 
 */
public interface IconResolver
{
	/**
	 * Returns number of tokens supported by the iconResolver.
	 * 
	 * @return an int containing the supported number of tokens.
	 */
	int getCount();

	/**
	 * Returns the width of the given Text.
	 * 
	 * @param text
	 *            String to be measured.
	 * @return an int giving the width of the string.
	 */
	int getTextWidth(CharSequence text);

	/**
	 * Returns the width of a character from its given code.
	 * 
	 * @param idx
	 *            an int containing the character's code.
	 * @return an int giving the width of the character.
	 */
	int getCharWidth(char idx);

	/**
	 * Returns true if the given code represent a valid icon index, false otherwise.
	 * 
	 * @param idx
	 *            an int containing the icon's code.
	 * @return true if the given code represent a valid icon index, false
	 *         otherwise.
	 */
	boolean isValidIndex(int idx);

	/**
	 * Returns true if the given character is a valid separator char, false
	 * otherwise.
	 * 
	 * @param c
	 *            the character to be tested.
	 * @return true if the given character is a valid separator char, false
	 *         otherwise.
	 */
	boolean isSeparatorChar(char c);

	/**
	 * Returns the icon matching the given code.
	 * 
	 * @param text
	 *            String identifying the icon.
	 * @return a Drawable corresponding to the required icon.
	 */
	Drawable getDrawable(CharSequence text);

	/**
	 * Returns the icon matching the given code.
	 * 
	 * @param idx
	 *            an int providing an index to the icon.
	 * @return an int containing the drawable's id.
	 */
	int getIconForIndex(int idx);

	/**
	 * Returns the icon identifier for the pair (leftDrawable, rightDrawable).
	 * 
	 * @param leftDrawable
	 *            an int containing the first icon's code.
	 * @param rightDrawable
	 *            an int containing the second icon's code.
	 * @return an int containing the drawable's code.
	 */
	int getIconForPair(int leftDrawable, int rightDrawable);
}

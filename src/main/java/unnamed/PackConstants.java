package unnamed;

/**
 * Constant values used by pack files.
 */
public class PackConstants {

	public static final int FLAG_NONE = 0;

	/**
	 * Values do not follow declaration order; match on value, never position.
	 */
	public static final int FLAG_TREE = 2;
	public static final int FLAG_COMMIT = 1;
	public static final int FLAG_BLOB = 3;
	public static final int FLAG_TAG = 4;

}

/*
 * Plain int constants, one per bound variable: _all is 0 and the others are numbered from 1 in
 * alphabetical order.
 */
package unnamed;

/** Ids of the data-binding variables the layouts bind, in the compiler's order (see InnerBrLookup). */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int contentView = 2;
    public static final int view = 3;
    public static final int viewModel = 4;
}

/*
 * Holds a name, a value string and a score that starts at Integer.MIN_VALUE until assigned.
 */
package unnamed;

public class NamedValue {
    public String name;
    public int score=Integer.MIN_VALUE;
    public String value;
}

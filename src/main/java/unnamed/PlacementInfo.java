/*
 * Plain mutable holder whose public fields start as null or 0 and are never checked.
 */
package unnamed;

/** Where an ad is placed, as AdReporter reports it with an error. */
public class PlacementInfo {
    public String name;
    public int level;
    public int type;
    public String category;
}

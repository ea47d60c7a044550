/*
 * Fixes ResultCallback8's type argument to IntHolder2 and adds no members.
 */
package unnamed;

public interface RecordHolder extends ResultCallback8<IntHolder2> {
}

/*
 * Receives a date as separate year, month and day values.
 */
package unnamed;

public interface DateSetCallback {
    void onDateSet(int year, int month, int day);
}

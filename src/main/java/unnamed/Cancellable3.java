/*
 * Single-method contract for cancelling work, marked deprecated.
 */
package unnamed;

@Deprecated
public interface Cancellable3
{
    public void cancel();
}

/*
 * Listener extension that delivers loaded ad data as an untyped object.
 */
package unnamed;

public interface DataCallback2 extends AdListener2 {
  void onSuccess(Object adData);
}

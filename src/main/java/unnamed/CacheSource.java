/*
 * Interface joining ApiBase and Writable, with one constant decoded once at class initialization.
 */
package unnamed;

public interface CacheSource extends ApiBase, Writable {
  String LOOKUP_KEY = CipherUtil2.decrypt("");
}

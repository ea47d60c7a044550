/*
 * One-method sink for text messages from the native-library loader.
 */
package app.security.probe;

/** Receives the library loader's messages. */
public interface Logger {
    void log(String message);
}

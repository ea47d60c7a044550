package app.security.probe;

import java.util.Arrays;

/** No APK of the app holds the library for any of the ABIs asked for. */
public final class LibraryLoadException extends RuntimeException {
    /**
     * Example: libName "x", abis [a, b], available [c] gives: Could not find 'x'. Looked for: [a,
     * b], but only found: [c].
     */
    public LibraryLoadException(String libName, String[] abis, String[] available) {
        super("Could not find '" + libName + "'. Looked for: " + Arrays.toString(abis)
                + ", but only found: " + Arrays.toString(available) + ".");
    }
}

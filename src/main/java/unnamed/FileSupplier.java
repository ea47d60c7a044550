/*
 * Contract whose single method yields a File each time it is asked.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {
    File get();
}

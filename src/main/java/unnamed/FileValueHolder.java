/*
 * Holds a single File by passing it to the SingleValueHolder constructor.
 */
package unnamed;

import java.io.File;

public class FileValueHolder extends SingleValueHolder<File> {

  public FileValueHolder(File file) {
    super(file);
  }
}

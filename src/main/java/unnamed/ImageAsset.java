/*
 * Describes one image asset by its pixel width and height, id, file name and directory name, all
 * fixed at construction. It also carries a bitmap that can be attached, replaced or cleared later.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageAsset {
  private final int width;
  private final int height;
  private final String id;
  private final String fileName;
  private final String dirName;
  /**
   * Starts null and stays null until setBitmap is called. It is the only mutable field, so callers
   * of getBitmap must handle null.
   */
  @Nullable private Bitmap bitmap;

  /**
   * Construction is restricted to the library scope. Values are stored without checks, so zero or
   * negative sizes are kept as given.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ImageAsset(int width, int height, String id, String fileName, String dirName) {
    this.width = width;
    this.height = height;
    this.id = id;
    this.fileName = fileName;
    this.dirName = dirName;
  }

  @Nullable
  public Bitmap getBitmap() {
    return bitmap;
  }

  public int getWidth() {
    return width;
  }

  public String getFileName() {
    return fileName;
  }

  public void setBitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public String getDirName() {
    return dirName;
  }

  public int getHeight() {
    return height;
  }

  public String getId() {
    return id;
  }
}

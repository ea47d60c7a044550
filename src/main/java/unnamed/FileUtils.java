/*
 * Provides static helpers for files on Android: reading and writing text and bytes on local paths,
 * on a fixed folder under external storage and through MediaStore content URIs, plus copying,
 * deleting, unzipping, gzip, sizes and path-string arithmetic. External text takes one route:
 * writeExternalFile and appendUriText go through writeExternalTextLogged into writeExternalText,
 * and readFileText goes through readExternalText. Both of these build the same folder from
 * SEPARATOR and a decrypted segment. The MediaStore route uses getMediaUri to find or insert a
 * row, and queryFirstColumn only to build log text. Shared state is three static strings produced
 * by CipherUtil2.decrypt when the class loads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
  /**
   * Placed between the external-storage root, the folder segment and the relative path in
   * readExternalText and writeExternalText, so both build the same location.
   */
  public static final String SEPARATOR = CipherUtil2.decrypt("");
  public static final String BASE_DIR = CipherUtil2.decrypt("");

  /**
   * Reference value that isNotExpectedState compares a caller's digest against; it is set once,
   * when the class loads.
   */
  private static String expectedState = CipherUtil2.decrypt("");

  /**
   * Returns false at once for a null or recycled bitmap, so compress is never asked to encode
   * released pixels. createFile(path, false) first deletes any existing file and creates missing
   * parent folders, so the FileOutputStream can open on a fresh empty file. The result is
   * compress's own return value at quality 100; any exception leaves it false and is only printed.
   */
  public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat type) {
    // Start time for the elapsed-time check repeated in nearly every method: before each return
    // the difference is printed only when it exceeds the fixed threshold literal, and otherwise
    // nothing is output.
    long currentTimeMillis = System.currentTimeMillis();

    boolean bRet = false;
    if (null == bitmap || bitmap.isRecycled()) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }

    try {
      createFile(path, false);

      OutputStream output = new FileOutputStream(path);
      bRet = bitmap.compress(type, 100, output);
      output.close();

    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return bRet;
  }

  // 更新外部存储器上的文件
  private static boolean writeExternalTextLogged(
      Context context, String filePath, String content, boolean append, String writeExtraTail) {
    // Wraps writeExternalText with the timing check and passes its result through unchanged.
    // writeExternalFile calls it with append false and an empty tail; appendUriText calls it with
    // append true and a caller tail.
    long currentTimeMillis = System.currentTimeMillis();

    boolean b = writeExternalText(context, filePath, content, append, writeExtraTail);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723771L)
      System.out.println(l + "");
    return b;
  }

  /**
   * Extracts the archive at path under outputDirectory, creating folders as needed and overwriting
   * files that already exist. Entries whose name is empty or contains the decrypted marker
   * substring are skipped. isInsideDirectory then rejects any entry whose canonical location falls
   * outside the output folder, so a name that climbs out with parent references is not written.
   * Failures to open the archive or to write an entry propagate to the caller as exceptions.
   */
  public static void unzip(String path, String outputDirectory) throws Exception {
    long currentTimeMillis = System.currentTimeMillis();

    // 打开压缩文件
    ZipFile zipFile = new ZipFile(path);
    // 获得一个压缩文件条目枚举
    Enumeration<? extends ZipEntry> emu = zipFile.entries();
    // Canonical base that isInsideDirectory measures each entry against.
    File outputBase = new File(outputDirectory + File.separator);
    while (emu.hasMoreElements()) {
      // 迭代一个一个条目
      ZipEntry entry = (ZipEntry) emu.nextElement();

      String entryName = entry.getName();
      if (TextUtils.isEmpty(entryName) || entryName.contains(CipherUtil2.decrypt(""))) {
        // 忽略
        continue;
      }

      // Zip entry names use '/', which is also File.separator on Android, so the joined string is
      // a usable path.
      String entryPath = outputDirectory + File.separator + entryName;
      // Example: with outputDirectory /data/out, entry a/../../x resolves canonically to /data/x,
      // which does not start with /data/out/, so the entry is skipped.
      if (!isInsideDirectory(outputBase, new File(entryPath))) {
        // 忽略
        continue;
      }

      // 判断条目是否为一个目录
      if (entry.isDirectory()) {
        // 创建目录
        File file2 = new File(entryPath);
        if (!file2.exists()) {
          // 创建目录
          file2.mkdirs();
        }
      } else {
        // 创建条目的父目录
        String filePath = entryPath.substring(0, entryPath.lastIndexOf(File.separator));
        File file3 = new File(filePath);
        if (!file3.exists()) {
          // 创建目录
          file3.mkdirs();
        }

        // 将条目的数据写出到文件
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputDirectory + File.separator + entryName));

        // Copies the entry in 1024-byte chunks; read returns -1 at the end of the entry's data.
        BufferedInputStream iStream = new BufferedInputStream(zipFile.getInputStream(entry));
        byte count[] = new byte[1024];
        int maxSize = 1024;

        int tarL = iStream.read(count, 0, maxSize);

        while (tarL != -1) {
          bufferedOutputStream.write(count, 0, tarL);
          tarL = iStream.read(count, 0, maxSize);
        }

        bufferedOutputStream.close();
      }
    }

    // The archive is closed only after the loop, so every entry stream is opened from a still-open
    // ZipFile.
    zipFile.close();

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * Compares canonical paths, so ".", ".." and symbolic links are resolved before the test. A
   * target equal to the base counts as inside. Otherwise the base gets a trailing separator before
   * the prefix test, so base /data/out accepts /data/out/a but not /data/outside. getCanonicalPath
   * can throw IOException, which passes through unzip to its caller.
   */
  private static boolean isInsideDirectory(File base, File target) throws IOException {
    String basePath = base.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    if (targetPath.equals(basePath)) {
      return true;
    }
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return targetPath.startsWith(prefix);
  }

  /**
   * Returns the text after the last '/', so "/sdcard/a/b.txt" gives "b.txt". A path ending in '/'
   * gives "", and so does a path without any '/'. A null path throws NullPointerException.
   */
  public static String getFileName(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    String str = "";
    int i = path.lastIndexOf('/');
    if (i != -1) {
      str = path.substring(i + 1);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return str;
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return str;
  }

  /**
   * Decodes the whole stream with the named encoding, copying through copyChars into a
   * StringWriter. Returns null on any exception, including an unsupported encoding name. Closing
   * the reader in finally also closes the given stream, so the caller cannot read from it
   * afterwards.
   */
  public static String readStreamAsString(InputStream input, String encoding) {
    long currentTimeMillis = System.currentTimeMillis();

    InputStreamReader reader = null;
    try {
      StringWriter writer = new StringWriter();
      reader = new InputStreamReader(input, encoding);
      copyChars(reader, writer);
      return writer.toString();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
    }
  }

  /**
   * Reads the file at the external-storage root followed by SEPARATOR, a decrypted folder segment,
   * SEPARATOR and the relative path, the same layout that writeExternalText writes. Missing parent
   * folders are created even on this read path. A missing or unreadable file, or any IOException,
   * gives "" rather than null. The bytes go into a buffer sized from file.length() and are decoded
   * as UTF-8.
   */
  public static String readExternalText(Context context, String path) {
    long currentTimeMillis = System.currentTimeMillis();

    FileInputStream inputStream = null;
    try {
      String dir = SEPARATOR + CipherUtil2.decrypt("");
      dir = Environment.getExternalStorageDirectory().getPath() + dir + SEPARATOR + path;
      File file = new File(dir);

      // 检测父目录
      File parent = file.getParentFile();
      if (parent != null && !parent.exists()) {
        parent.mkdirs();
      }

      // canRead is also false for a file that does not exist, so this single test covers both
      // cases.
      if (!file.canRead()) {
        // 不可读时返回空串
        return "";
      }

      inputStream = new FileInputStream(file);

      byte[] source = new byte[(int) file.length()];
      inputStream.read(source);
      return new String(source, StandardCharsets.UTF_8);
    } catch (IOException e) {
      e.printStackTrace();
      return "";
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
    }
  }

  /**
   * Reports whether assets.open succeeds for the name. The stream is opened only for this test and
   * closed right away. Any exception, including a missing asset, sets the result to false. The
   * asset name is logged in every case.
   */
  public static boolean assetExists(Context context, String assetName) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean f = true;
    InputStream stream = null;
    try {
      AssetManager assets = context.getAssets();
      if (assets != null) {
        stream = assets.open(assetName);
      }
    } catch (Exception e) {
      e.printStackTrace();
      f = false;
    } finally {
      if (null != stream) {
        try {
          stream.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    Log.i(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + assetName);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return f;
  }

  /**
   * Posts a Runnable to TaskExecutor2.getInstance() and returns once it is posted. When the
   * Runnable runs, it appends content to path through writeTextToFile with append true, creating
   * the file and its folders if they are missing.
   */
  public static void writeTextAsync(final String path, final String content) {
    long currentTimeMillis = System.currentTimeMillis();

    TaskExecutor2.getInstance().post(new Runnable() {
      @Override
      public void run() {
        long currentTimeMillis = System.currentTimeMillis();

        writeTextToFile(path, content, true);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723769L)
          System.out.println(l + "");
      }
    });

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * Resolves fileName inside the private app folder returned by context.getDir, whose name comes
   * from CipherUtil2.decrypt. An existing file is deleted and recreated empty, so a later copy
   * starts from zero bytes. A missing file is not created here; the FileOutputStream in
   * copyAssetToFile creates it. The absolute path is logged and returned even when the IOException
   * branch ran.
   */
  private static String createPrivateFile(Context context, String fileName) {
    long currentTimeMillis = System.currentTimeMillis();

    CipherUtil2.decrypt("");

    String string = CipherUtil2.decrypt("");
    File file = context.getDir(string, Context.MODE_PRIVATE);
    String path = file.getAbsolutePath();

    File parentPath = new File(path);
    try {
      if (!parentPath.exists()) {
        parentPath.mkdirs();
      }

      String fileFullPath = path + File.separator + fileName;

      file = new File(fileFullPath);
      if (file.exists()) {
        file.delete();
        file.createNewFile();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    String path2 = file.getAbsolutePath();
    Log.i(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + path2);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return path2;
  }

  /**
   * Copies fromFile to toFile in 4096-byte chunks, creating the target and its parent folders when
   * the target is absent. A missing source, or a failure to create the target, ends the method
   * without a copy. Nothing is returned, and exceptions during the copy or close are caught and
   * ignored.
   */
  public static void copyFile(String fromFile, String toFile) {
    long currentTimeMillis = System.currentTimeMillis();

    File file = new File(fromFile);
    if (!file.exists()) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return;
    }

    File tarFile = new File(toFile);
    if (!tarFile.exists()) {
      // toFile must name a parent folder: for a bare file name getParentFile returns null and this
      // call throws NullPointerException.
      tarFile.getParentFile().mkdirs();
      try {
        tarFile.createNewFile();
      } catch (Exception e1) {
        e1.printStackTrace();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return;
      }
    }

    InputStream source = null;
    OutputStream target = null;
    try {
      source = new FileInputStream(file);
      target = new FileOutputStream(tarFile);

      byte[] buffer = new byte[4096];
      int rsize;
      // The loop ends on a read result of 0 or -1; a FileInputStream returns -1 at end of file.
      while ((rsize = source.read(buffer)) > 0) {
        target.write(buffer, 0, rsize);
      }

    } catch (Exception e) {
    } finally {
      if (null != source) {
        try {
          source.close();
        } catch (Exception e) {
        }
      }
      if (null != target) {
        try {
          // Flushes before closing so any buffered bytes reach the file.
          target.flush();
          target.close();
        } catch (Exception e) {
        }
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * True only when the current external storage state string equals the decrypted constant.
   */
  public static boolean isExternalStorageMounted() {
    long currentTimeMillis = System.currentTimeMillis();

    boolean b = CipherUtil2.decrypt("").equals(Environment.getExternalStorageState());

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return b;
  }

  /**
   * Returns the app-specific external folder for type. When getExternalFilesDir returns null, for
   * example while shared storage is unavailable, it falls back to the internal files folder.
   */
  public static File getExternalFilesDirOrInternal(Context context, String type) {
    long currentTimeMillis = System.currentTimeMillis();

    File dataDir = context.getExternalFilesDir(type);
    if (null == dataDir) {
      dataDir = context.getFilesDir();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723771L)
      System.out.println(l + "");
    return dataDir;
  }

  /**
   * Deletes the file; for a directory, its direct children are deleted first.
   */
  public static boolean deleteFile(String filePath) {
    // Returns false for a null or empty path and for a path that does not exist. A directory's
    // children are passed to deleteFileIfExists, which removes plain files and empty folders. A
    // child folder that still holds files therefore stays, and the final f.delete() then returns
    // false. The result is that of deleting f itself.
    long currentTimeMillis = System.currentTimeMillis();

    if (filePath == null || "".equals(filePath)) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }

    boolean ret = true;
    File f = new File(filePath);

    if (!f.exists()) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }

    if (f.isDirectory()) { // delete the children directly
      File[] subfiles = f.listFiles();
      for (File file : subfiles) {
        deleteFileIfExists(file.getAbsolutePath());
      }
    }

    ret = f.delete();

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return ret;
  }

  /**
   * Overwrites filePath with content encoded in the platform default charset. The parent folder
   * must already exist. Any failure, including a null content, is only printed.
   */
  public static void writeText(String filePath, String content) {
    long currentTimeMillis = System.currentTimeMillis();

    try {
      FileOutputStream output = new FileOutputStream(filePath);
      output.write(content.getBytes());
      output.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * Returns the trimmed text of at most the first 128 bytes of the raw resource, taken from a
   * single read and decoded with the default charset. Returns null for a null context, an empty
   * resource, or any Throwable such as an unknown resource id.
   */
  public static String readRawResource(Context context, int resId) {
    long currentTimeMillis = System.currentTimeMillis();

    if (context == null)
      {
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return null;
      }

    // get input stream for text
    InputStream is = null;
    try {
      String strResponse = null;
      is = context.getResources().openRawResource(resId);
      if (is != null) {
        // 128-byte buffer
        byte[] buff = new byte[128];
        // the out put string only have one line.
        int nReadBytes = is.read(buff);
        if (nReadBytes > 0)
          strResponse = new String(buff, 0, nReadBytes).trim();
      }
      return strResponse;
    } catch (Throwable tr) {
      tr.printStackTrace();
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
    }
    return null;
  }

  /**
   * Cuts at the last '.', so "a.b.txt" gives "a.b" and ".hidden" gives "". A dot in a folder name
   * counts too, so "dir.v2/file" gives "dir". A null or empty path, or one with no dot, is
   * returned unchanged.
   */
  public static String removeExtension(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    if (path != null && path.length() > 0) {
      int dot = path.lastIndexOf('.');

      // Once a dot is found, its index is always below path.length(), so only the dot > -1 test
      // changes the outcome.
      if (dot > -1 && dot < (path.length())) {
        String path2 = path.substring(0, dot);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return path2;
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return path;
  }

  /**
   * Deletes only the marker file that ensureDirWithFile creates in dirPath, named by the same
   * decrypted constant. Everything else in the folder is left alone.
   */
  public static void deleteFileInDirectory(String dirPath) {
    long currentTimeMillis = System.currentTimeMillis();

    File markerFile = new File(dirPath, CipherUtil2.decrypt(""));
    if (markerFile.exists()) {
      try {
        markerFile.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * With append false, an existing file is deleted so the method leaves an empty file. When that
   * file is absent, a sibling named filePath plus a decrypted suffix is deleted instead. With
   * append true, an existing file is kept unchanged. A missing file is then created along with
   * missing parent folders. The File is returned whether or not creation succeeded, so saveBitmap
   * and writeBytes find out only when their own open fails.
   */
  public static File createFile(String filePath, boolean append) {
    long currentTimeMillis = System.currentTimeMillis();

    File file = new File(filePath);
    // delete the file
    if (!append) {
      if (file.exists()) {
        file.delete();
      } else {
        File tempFile = new File(filePath + CipherUtil2.decrypt(""));
        if (tempFile.exists()) {
          tempFile.delete();
        }
      }
    }

    // create the file...
    if (!file.exists()) {
      try {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) // make parent path...
          parent.mkdirs();

        file.createNewFile();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return file;
  }

  /**
   * Queries uri for one decrypted column name and returns that column's string from the first row.
   * Returns null when the cursor is null or empty. The cursor is closed in finally, but exceptions
   * from the query itself are not caught and reach the caller. readUriText and writeUriText call
   * it only to build log text.
   */
  private static String queryFirstColumn(Context context, Uri uri) {
    long currentTimeMillis = System.currentTimeMillis();

    String result = null;
    Cursor cursor = null;
    try {
      String[] projection = {CipherUtil2.decrypt("")};
      cursor = context.getContentResolver().query(uri, projection, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        int idx = cursor.getColumnIndex(CipherUtil2.decrypt(""));
        result = cursor.getString(idx);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
    }
    return result;
  }

  /**
   * Works like removeExtension but returns "" instead of the path when there is no dot: "a.txt"
   * gives "a", while "readme" gives "". A null path throws NullPointerException.
   */
  public static String dropLastExtension(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    String ext = "";
    int i = path.lastIndexOf('.');
    if (i != -1) {
      ext = path.substring(0, i);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return ext;
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return ext;
  }

  /**
   * Returns true only when the path is non-blank, exists, and File.delete succeeds. A path of only
   * spaces is treated as empty. A folder that still has contents is not removed, because
   * File.delete fails on it.
   */
  public static boolean deleteFileIfExists(String fullPath) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean b = false;
    if (fullPath != null && !"".equals(fullPath.trim())) {
      File file = new File(fullPath);
      if (file.exists()) {
        b = file.delete();
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return b;
  }

  /**
   * Measures the external storage root with StatFs when the storage state equals the decrypted
   * constant. Returns null otherwise, or when StatFs rejects the path with
   * IllegalArgumentException. Sizes are block counts times block size in long arithmetic:
   * 1,000,000 blocks of 4096 bytes give 4,096,000,000 total bytes.
   */
  public static StorageInfo getStorageInfo() {
    long currentTimeMillis = System.currentTimeMillis();

    StorageInfo result = null;
    if (Environment.getExternalStorageState().equals(CipherUtil2.decrypt(""))) {
      File path = Environment.getExternalStorageDirectory();
      try {
        StatFs statFs = new StatFs(path.getPath());
        long totalBlocks = statFs.getBlockCount();
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        statFs.getFreeBlocks();

        result = new StorageInfo();
        result.totalBytes = totalBlocks * blockSize;
        result.freeBytes = availableBlocks * blockSize;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return result;
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return result;
  }

  /**
   * Formats time with the context's locale date format and its time format, joined by one space.
   */
  public static String formatDateTime(Context context, long time) {
    long currentTimeMillis = System.currentTimeMillis();

    java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
    java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);

    Date date = new Date(time);
    String pattern = dateFormat.format(date) + " " + timeFormat.format(date);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return pattern;
  }

  // 更新外部存储器上的文件
  private static boolean writeExternalText(
      Context context, String filePath, String content, boolean append, String writeExtraTail) {
    // Writes content to the same external layout that readExternalText reads, creating missing
    // parent folders. In append mode writeExtraTail is added after content and the text is
    // appended; otherwise the file is overwritten and the tail is ignored. The target path and the
    // final text are passed to LogHelper.info. FileWriter encodes with the platform default
    // charset, while readExternalText decodes UTF-8.
    long currentTimeMillis = System.currentTimeMillis();

    String appBasePath = SEPARATOR + CipherUtil2.decrypt("");
    appBasePath = Environment.getExternalStorageDirectory().getPath() + appBasePath + SEPARATOR + filePath;

    FileWriter writer = null;
    try {
      File file = new File(appBasePath);
      // make parent path...
      File parent = file.getParentFile();
      if (parent != null && !parent.exists()) {
        parent.mkdirs();
      }

      writer = new FileWriter(file, append);
      if (append) {
        content = content + writeExtraTail;
      }
      writer.write(content);

      LogHelper.info(
          CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
                + appBasePath
            + CipherUtil2.decrypt("")
            + content);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
    }
    return false;
  }

  /**
   * Removes dir and everything beneath it depth first, then the folder itself. Returns false when
   * dir does not exist or is not a folder. It stops at the first child that cannot be deleted and
   * leaves the remaining entries in place. The trailing separator is added first, but File drops
   * it again, so "a/b" and "a/b/" name the same folder.
   */
  public static boolean deleteDirectory(String dir) {
    long currentTimeMillis = System.currentTimeMillis();

    // 如果dir不以文件分隔符结尾，自动添加文件分隔符
    if (!dir.endsWith(File.separator)) {
      dir = dir + File.separator;
    }

    File dirFile = new File(dir);
    // 如果dir对应的文件不存在，或者不是一个目录，则退出
    if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }
    boolean flag = true;
    // 删除文件夹下的所有文件(包括子目录)
    File[] files = dirFile.listFiles();
    // Each plain file goes to deleteFileIfExists and every other entry to a recursive call, so
    // inner folders are emptied before they are deleted.
    for (int i = 0; i < files.length; i++) {
      // 删除子文件
      if (files[i].isFile()) {
        flag = deleteFileIfExists(files[i].getAbsolutePath());
        if (!flag)
          break;
      } // 删除子目录
      else {
        flag = deleteDirectory(files[i].getAbsolutePath());
        if (!flag)
          break;
      }
    }
    if (!flag) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }
    // 删除当前目录
    if (dirFile.delete()) {

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return true;
    } else {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }
  }

  /**
   * Resolves filePath through getMediaUri, which can insert a new MediaStore row when none
   * matches, and returns "" when no URI comes back. When logging is enabled, the row's first
   * column and the URI are logged before reading. The text is read line by line and each line gets
   * "\n", so "a\r\nb" comes back as "a\nb\n". An IOException also yields "".
   */
  private static String readUriText(Context context, String filePath) {
    long currentTimeMillis = System.currentTimeMillis();

    // try select the MediaStore uri first
    Uri mediaUri = getMediaUri(context, filePath);
    if (null == mediaUri) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
      return "";
    }

    if (LogHelper.isEnabled()) {
      // log readText
      String logMsg =
          CipherUtil2.decrypt("")
              + queryFirstColumn(context, mediaUri)
              + CipherUtil2.decrypt("")
              + mediaUri.toString();
      LogHelper.info(CipherUtil2.decrypt(""), logMsg);
    }

    InputStream input = null;
    try {
      input = context.getContentResolver().openInputStream(mediaUri);

      StringBuilder buffer = new StringBuilder();
      BufferedReader reader = new BufferedReader(new InputStreamReader(input));
      String s;
      while ((s = reader.readLine()) != null)
        buffer.append(s + "\n");
      return buffer.toString();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (null != input) {
        try {
          input.close();
        } catch (IOException ioe) {
          ioe.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
    }
    return "";
  }

  /**
   * Returns the text after the last dot: "a.tar.gz" gives "gz", "a." gives "", and a path with no
   * dot gives "". A null path throws NullPointerException.
   */
  public static String getExtension(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    String ext = "";
    int i = path.lastIndexOf('.');
    if (i != -1) {
      ext = path.substring(i + 1, path.length());
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return ext;
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return ext;
  }

  /**
   * Inflates the bytes first if they start with the gzip magic number; otherwise it decodes them
   * as they are, using the decrypted charset name. Lines are joined with no separator, so "a\nb"
   * becomes "ab". The input must hold at least two bytes, or the header copy throws
   * ArrayIndexOutOfBoundsException. Read errors are printed and the text read so far is returned.
   */
  public static String gunzipToString(byte[] input) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean gzip = false;
    byte[] header = new byte[2];
    header[0] = input[0];
    header[1] = input[1];
    // 0x1f8b: gzip header bytes in stream order
    if (readUnsignedShort(header) == 8075) {
      gzip = true;
    }

    StringBuilder builder = new StringBuilder();
    try {
      InputStream in = new ByteArrayInputStream(input);
      if (gzip)
        in = new GZIPInputStream(in);
      // The reader uses a 1000-char buffer over the plain or inflating stream.
      BufferedReader r =
          new BufferedReader(new InputStreamReader(in, CipherUtil2.decrypt("")), 1000);
      String line;
      while ((line = r.readLine()) != null) {
        builder.append(line);
      }
      in.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    String content = builder.toString();

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return content;
  }

  /**
   * Returns false when the file exists and append is false, leaving the file untouched. When it
   * exists and append is true, it is deleted and created again empty. A path ending in a separator
   * is refused. Missing parent folders are made, so the path needs a parent folder, since
   * getParentFile is null for a bare name. True is returned only when createNewFile actually
   * creates the file, and each outcome prints a message around filePath.
   */
  public static boolean createFileWithParents(String filePath, boolean append) {
    long currentTimeMillis = System.currentTimeMillis();

    File file = new File(filePath);
    if (file.exists()) {
      if (!append) {
        System.out.println(CipherUtil2.decrypt("") + filePath + CipherUtil2.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return false;
      } else {
        file.delete();
      }
    }
    if (filePath.endsWith(File.separator)) {
      System.out.println(CipherUtil2.decrypt("") + filePath + CipherUtil2.decrypt(""));
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }
    //判断文件夹是否存在，如果不存在则创建文件夹
    if (!file.getParentFile().exists()) {
      System.out.println(CipherUtil2.decrypt(""));
      if (!file.getParentFile().mkdirs()) {
        System.out.println(CipherUtil2.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return false;
      }
    }
    //创建文件才能编写数据
    try {
      if (file.createNewFile()) {
        System.out.println(CipherUtil2.decrypt("") + filePath + CipherUtil2.decrypt(""));
      } else {
        System.out.println(CipherUtil2.decrypt("") + filePath + CipherUtil2.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return false;
      }
    } catch (IOException e) {
      e.printStackTrace();
      System.out.println(CipherUtil2.decrypt("") + filePath + CipherUtil2.decrypt(""));
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return false;
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return true;
  }

  /**
   * Writes content into the MediaStore item for filePath through a FileChannel, creating the row
   * through getMediaUri if needed. Append and overwrite each open the stream with their own
   * decrypted mode string, and append also adds writeExtraTail to content. Without append the
   * channel is truncated to 0 first, so old bytes past the new end do not remain. Returns true
   * after the write, and false when no URI or stream comes back or an IOException occurs.
   */
  private static boolean writeUriText(
      Context context, String filePath, String content, boolean append, String writeExtraTail) {
    long currentTimeMillis = System.currentTimeMillis();

    Uri mediaUri = getMediaUri(context, filePath);
    if (null == mediaUri) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
      return false;
    }

    if (LogHelper.isEnabled()) {
      // log the target uri
      String logMsg =
          CipherUtil2.decrypt("")
              + queryFirstColumn(context, mediaUri)
              + CipherUtil2.decrypt("")
              + mediaUri.toString();
      LogHelper.info(CipherUtil2.decrypt(""), logMsg);
    }

    FileChannel channel = null;
    OutputStream output = null;
    try {
      if (append) {
        // append mode
        output =
            context
                .getContentResolver()
                .openOutputStream(mediaUri, CipherUtil2.decrypt(""));
        content = content + writeExtraTail;
      } else {
        output = context.getContentResolver().openOutputStream(mediaUri, CipherUtil2.decrypt(""));
      }

      if (null != output) {
        // Requires the resolver to hand back a FileOutputStream; any other stream type throws
        // ClassCastException, which this method does not catch.
        channel = ((FileOutputStream) output).getChannel();
        if (!append) {
          channel.truncate(0);
        }
        // getBytes uses the platform default charset, and the whole buffer is written at the
        // channel's current position.
        ByteBuffer buffer = ByteBuffer.wrap(content.getBytes());
        channel.write(buffer);
      } else {
        return false;
      }
      return true;
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (null != output) {
        try {
          output.close();
        } catch (IOException ioe) {
          ioe.printStackTrace();
        }
      }
      if (null != channel) {
        try {
          channel.close();
        } catch (IOException ioe) {
          ioe.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
    }
    return false;
  }

  /**
   * Returns the text after the last dot only when at least one character follows it, so "a.txt"
   * gives "txt". A path with no dot, a path ending in a dot such as "a.", or a null or empty path
   * is returned unchanged.
   */
  public static String getExtensionOrSelf(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    if (path != null && path.length() > 0) {
      int dot = path.lastIndexOf('.');
      if (dot > -1 && dot < (path.length() - 1)) {
        String str = path.substring(dot + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return str;
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return path;
  }

  /**
   * Makes dirPath, then creates the empty marker file named by the decrypted constant inside it if
   * it is missing. deleteFileInDirectory removes the same file.
   */
  public static void ensureDirWithFile(String dirPath) {
    long currentTimeMillis = System.currentTimeMillis();

    File dir = new File(dirPath);
    if (!dir.exists()) {
      dir.mkdirs();
    }

    File markerFile = new File(dirPath, CipherUtil2.decrypt(""));
    if (!markerFile.exists()) {
      try {
        markerFile.createNewFile();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * Creates parent folders and the file when they are missing, then writes content with a
   * FileWriter, appending or overwriting according to append. The platform default charset is
   * used. writeTextAsync and appendText call it with append true.
   */
  public static void writeTextToFile(String filePath, String content, boolean append) {
    long currentTimeMillis = System.currentTimeMillis();

    try {
      File file = new File(filePath);
      // make parent path...
      File parent = file.getParentFile();
      if (parent != null) {
        parent.mkdirs();
      }

      if (!file.exists()) {
        file.createNewFile();
      }

      FileWriter writer = new FileWriter(filePath, append);
      writer.write(content);
      writer.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * Overwrites the external file at filePath through writeExternalTextLogged with an empty tail
   * and returns that call's result.
   */
  public static boolean writeExternalFile(Context context, String filePath, String content) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean b = writeExternalTextLogged(context, filePath, content, false, "");

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return b;
  }

  /**
   * Delegates to readExternalText, so an unreadable or missing file gives "" rather than null.
   */
  public static String readFileText(Context context, String filePath) {
    long currentTimeMillis = System.currentTimeMillis();

    String s = readExternalText(context, filePath);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723771L)
      System.out.println(l + "");
    return s;
  }

  // 拷贝文件流
  public static boolean copyStreamToFile(InputStream in, File des) {
    // Replaces des with the remaining bytes of in, copied in 4096-byte chunks. The finally block
    // flushes and then syncs the file descriptor so the data reaches storage before close; a
    // failed sync is ignored. Returns true when the copy reaches end of stream, and false on any
    // IOException, including one from close. The input stream is left open for its owner, and
    // copyFileTo closes its own.
    long currentTimeMillis = System.currentTimeMillis();

    try {
      if (des.exists()) {
        des.delete();
      }

      FileOutputStream out = new FileOutputStream(des);
      try {
        byte buffer[] = new byte[4096];
        while (true) {
          int len = in.read(buffer);
          if (len < 0) {
            break;
          }
          out.write(buffer, 0, len);
        }
      } finally {
        out.flush();
        try {
          out.getFD().sync();
        } catch (IOException ioe) {
        }
        out.close();
      }
      return true;
    } catch (IOException ioe) {
      return false;
    } finally {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
    }
  }

  /**
   * Combines b[0] as the high byte and b[1] as the low byte. Masking b[1] with 0xff stops sign
   * extension, so the bytes 0x1f, 0x8b give 8075. b[0] keeps its sign, so a first byte of 0x80 or
   * above gives a negative result.
   */
  public static int readUnsignedShort(byte[] b) {
    long currentTimeMillis = System.currentTimeMillis();

    int ret = ((b[0] << 8) | (b[1] & 0xff));

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return ret;
  }

  /**
   * Compresses buffer into a new gzip byte array. zipStream is closed before toByteArray because
   * close writes the remaining deflate data and the gzip trailer; reading the array earlier would
   * give an incomplete stream. If write throws, the bytes produced up to then are still returned.
   */
  public static byte[] gzipCompress(byte[] buffer) {
    long currentTimeMillis = System.currentTimeMillis();

    byte[] ret = null;
    ByteArrayOutputStream o = null;
    GZIPOutputStream zipStream = null;
    try {
      o = new ByteArrayOutputStream();
      zipStream = new GZIPOutputStream(o);
      zipStream.write(buffer);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (zipStream != null)
        try {
          zipStream.close();
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      if (o != null)
        try {
          o.close();
        } catch (Exception e1) {
          e1.printStackTrace();
        }
    }

    if (o != null) {
      ret = o.toByteArray();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return ret;
  }

  /**
   * Creates the folder together with any missing parents; a refused mkdirs is not reported.
   */
  public static void makeDirs(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    File dir = new File(path);
    if (!dir.exists()) {
      try {
        dir.mkdirs();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * Returns File.exists for path, or false if anything throws, for example a null path making the
   * File constructor throw NullPointerException.
   */
  public static boolean exists2(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean ret = false;
    try {
      ret = (new File(path)).exists();
    } catch (Exception e) {
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return ret;
  }

  /**
   * True when digest differs from expectedState under String.equals, which is case sensitive. A
   * null digest throws NullPointerException.
   */
  public static boolean isNotExpectedState(String digest) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean b = !digest.equals(expectedState);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return b;
  }

  /**
   * Parses the archive at apkPath with getPackageArchiveInfo. Pointing sourceDir and
   * publicSourceDir at the archive makes loadIcon read the icon from that file rather than from an
   * installed package. Returns null when the archive cannot be parsed or loading the icon runs out
   * of memory.
   */
  public static Drawable loadApkIcon(Context context, String apkPath) {
    long currentTimeMillis = System.currentTimeMillis();

    PackageManager pm = context.getPackageManager();
    Drawable drawable = null;
    PackageInfo pinfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    if (pinfo != null) {
      ApplicationInfo appInfo = pinfo.applicationInfo;
      appInfo.sourceDir = apkPath;
      appInfo.publicSourceDir = apkPath;
      try {
        drawable = appInfo.loadIcon(pm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return drawable;
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return null;
  }

  /**
   * Returns everything before the last '/', so "/a/b" gives "/a" and "/a" gives "". A path with no
   * '/' also gives "".
   */
  public static String getParentPath(String path) {
    long currentTimeMillis = System.currentTimeMillis();

    String str = "";
    int i = path.lastIndexOf('/');
    if (i != -1) {
      str = path.substring(0, i);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return str;
    }
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return str;
  }

  /**
   * Allocates a buffer of file.length() bytes and fills it with one read of the buffered stream. A
   * missing file gives null. Closing fis releases the file; the wrapping streams hold no other
   * resource.
   */
  public static byte[] readFileBytes(String filename) {
    long currentTimeMillis = System.currentTimeMillis();

    byte[] buffer = null;
    try {
      File file = new File(filename);
      FileInputStream fis = new FileInputStream(file);
      DataInputStream dis = new DataInputStream(fis);
      BufferedInputStream bis = new BufferedInputStream(dis);
      buffer = new byte[(int) file.length()];
      bis.read(buffer);
      fis.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return buffer;
  }

  /**
   * Picks the largest unit the size reaches, testing 1024^3, then 1024^2, then 1024, and otherwise
   * uses plain bytes; B is reassigned inside each condition. For 1,572,864 bytes the second test
   * holds and s = 1.5, which is formatted with the pattern chosen by s > 100. The byte case
   * formats the long value itself.
   */
  public static String formatFileSize(long fileS) {
    long currentTimeMillis = System.currentTimeMillis();

    String fileSizeString = "";
    // 1024 * 1024 * 1024 = 1,073,741,824 still fits in an int, so the product does not overflow
    // before it is widened to long.
    long B = 1024 * 1024 * 1024;
    if (fileS >= B) {
      fileSizeString = String.format(CipherUtil2.decrypt(""), (float) fileS / B);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return fileSizeString;
    } else if (fileS >= (B = 1024 * 1024)) {
      float s = (float) fileS / B;
      fileSizeString =
          String.format(CipherUtil2.decrypt(s > 100 ? "" : ""), s);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return fileSizeString;
    } else if (fileS >= (B = 1024)) {
      float s = (float) fileS / B;
      fileSizeString =
          String.format(CipherUtil2.decrypt(s > 100 ? "" : ""), s);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return fileSizeString;
    } else {
      fileSizeString = String.format(CipherUtil2.decrypt(""), fileS);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return fileSizeString;
    }
  }

  /**
   * Returns the root path of shared external storage as reported by Environment.
   */
  public static String getExternalStoragePath() {
    long currentTimeMillis = System.currentTimeMillis();

    String str= Environment.getExternalStorageDirectory().getPath();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return str;
  }

  /**
   * Opens src, hands the stream to copyStreamToFile, and closes it afterwards. Returns false if
   * src cannot be opened or closing throws.
   */
  public static boolean copyFileTo(File src, File des) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean f = false;
    try {
      InputStream is = new FileInputStream(src);
      try {
        f = copyStreamToFile(is, des);
      } finally {
        is.close();
      }
    } catch (IOException ioe) {
      f = false;
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return f;
  }

  /**
   * Peeks at the first three bytes to choose a charset, then reads all lines and appends "\n" to
   * each. The comparisons use signed Java bytes: -17, -69, -65 are 0xEF, 0xBB, 0xBF, and -1, -2
   * are 0xFF, 0xFE. On an IOException the text read so far is returned. Closing the reader also
   * closes input.
   */
  public static String readStreamText(InputStream input) {
    long currentTimeMillis = System.currentTimeMillis();

    String content = "";
    BufferedReader reader = null;
    BufferedInputStream bufintputstream = null;

    try {

      bufintputstream = new BufferedInputStream(input);
      // mark before the peek lets reset rewind to the start, so the reader chosen below decodes
      // from the first byte, marker included.
      bufintputstream.mark(4);
      byte[] bom = new byte[3];
      bufintputstream.read(bom);
      bufintputstream.reset();
      // pick the charset from the leading byte order mark
      if (bom[0] == -17 && bom[1] == -69 && bom[2] == -65)
      {
        reader = new BufferedReader(new InputStreamReader(bufintputstream, CipherUtil2.decrypt("")));
      } else if (bom[0] == -1 && bom[1] == -2)
      {
        reader = new BufferedReader(new InputStreamReader(bufintputstream, CipherUtil2.decrypt("")));
      } else if (bom[0] == -2 && bom[1] == -1)
      {
        reader = new BufferedReader(new InputStreamReader(bufintputstream, CipherUtil2.decrypt("")));
      } else if (bom[0] == -1 && bom[1] == -1)
      {
        reader = new BufferedReader(new InputStreamReader(bufintputstream, CipherUtil2.decrypt("")));
      } else
      {
        reader = new BufferedReader(new InputStreamReader(bufintputstream, CipherUtil2.decrypt("")));
      }
      String line;
      while ((line = reader.readLine()) != null) {
        content = content + line + "\n";
      }
    } catch (IOException ioe) {
      ioe.printStackTrace();
    } finally {
      if (null != reader) {
        try {
          reader.close();
        } catch (IOException ioe) {
          ioe.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
    }

    return content;
  }

  /**
   * Returns the length of a file, or the sum for all files under a folder, through
   * getSizeWithFilter with no filter.
   */
  public static long getFileSize(File file) {
    long currentTimeMillis = System.currentTimeMillis();

    long size = getSizeWithFilter(file, null);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return size;
  }

  /**
   * Appends content through writeTextToFile, which creates the file and its folders when they are
   * missing.
   */
  public static void appendText(String filePath, String content) {
    long currentTimeMillis = System.currentTimeMillis();

    writeTextToFile(filePath, content, true);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
  }

  /**
   * Returns 0 for null or missing, file.length() for a file, and for a folder the sum over the
   * children that f accepts. Children recurse through getFileSize, which passes a null filter, so
   * f narrows only the first level. If f accepts a folder child x, every file inside x counts
   * whatever its name.
   */
  public static long getSizeWithFilter(File file, FilenameFilter f) {
    long currentTimeMillis = System.currentTimeMillis();

    long size = 0;
    if (null == file || !file.exists()) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return size;
    }

    if (!file.isDirectory()) {
      size = file.length();
    } else {
      File[] children = file.listFiles(f);
      if (null != children) {
        for (File child : children) {
          size += getFileSize(child);
        }
      }
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return size;
  }

  /**
   * Returns null for a null, empty or missing path and when reading fails. Otherwise it decodes
   * the file with the decrypted encoding through readStreamAsString. That call already closes the
   * stream, so the close here finds it closed.
   */
  public static String readTextFile(String filePath) {
    long currentTimeMillis = System.currentTimeMillis();

    if (filePath == null || "".equals(filePath)) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return null;
    }
    String string;
    File file = new File(filePath);
    if (!file.exists()) {
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
      return null;
    }
    InputStream stream = null;
    try {
      stream = new FileInputStream(file);
      string = readStreamAsString(stream, CipherUtil2.decrypt(""));
      return string;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
    }
    return null;
  }

  /**
   * Copies until end of stream in 4096-byte chunks and returns the byte count; neither stream is
   * closed. The count is an int, so it wraps past Integer.MAX_VALUE bytes.
   */
  public static int copyStream(InputStream input, OutputStream output) throws IOException {
    long currentTimeMillis = System.currentTimeMillis();

    byte[] buffer = new byte[4096];
    int count = 0;
    int n = 0;
    while (-1 != (n = input.read(buffer))) {
      output.write(buffer, 0, n);
      count += n;
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return count;
  }

  /**
   * Looks up filePath in the MediaStore Files table, picking the volume name by SDK level, with
   * filePath as the selection argument. A matching row gives a content URI built from its id. With
   * no match, a row is inserted holding the path, a second decrypted value and a value starting
   * with Environment.DIRECTORY_DOCUMENTS, and the insert result is returned, which can be null.
   * Any exception yields null, so reads and writes through this method can create a MediaStore
   * entry as a side effect.
   */
  public static Uri getMediaUri(Context context, String filePath) {
    long currentTimeMillis = System.currentTimeMillis();

    ContentResolver contentResolver = context.getContentResolver();
    int sdkInt = android.os.Build.VERSION.SDK_INT;
    Uri targetUri =
        (sdkInt >= android.os.Build.VERSION_CODES.Q)
            ? MediaStore.Files.getContentUri(CipherUtil2.decrypt(""))
            : MediaStore.Files.getContentUri(CipherUtil2.decrypt(""));
    Cursor cursor = null;
    try {
      cursor =
          contentResolver.query(
              targetUri,
              new String[] {CipherUtil2.decrypt(""), CipherUtil2.decrypt("")},
                  CipherUtil2.decrypt(""),
                  new String[] {filePath},
              null);
      Uri uri;
      if (null != cursor && cursor.moveToFirst()) {
        int id = cursor.getColumnIndex(CipherUtil2.decrypt(""));
        long mediaId = cursor.getLong(id);
        if (sdkInt >= android.os.Build.VERSION_CODES.Q)
        {
          uri = MediaStore.Files.getContentUri(CipherUtil2.decrypt(""), mediaId);
        } else {
          uri = MediaStore.Files.getContentUri(CipherUtil2.decrypt(""), mediaId);
        }
      } else {
        ContentValues cv = new ContentValues();
        cv.put(CipherUtil2.decrypt(""), filePath);
        cv.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        if (sdkInt >= android.os.Build.VERSION_CODES.Q) {
          cv.put(CipherUtil2.decrypt(""),
            Environment.DIRECTORY_DOCUMENTS + File.separator + CipherUtil2.decrypt(""));
        } else {
          cv.put(CipherUtil2.decrypt(""),
            Environment.DIRECTORY_DOCUMENTS + File.separator + CipherUtil2.decrypt(""));
        }
        uri = contentResolver.insert(targetUri, cv);//insert into DB
      }

      return uri;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723771L)
        System.out.println(l + "");
    }
    return null;
  }

  /**
   * Returns absolute paths of the plain files directly inside dirPath, in listFiles order, with
   * folders skipped. Returns null when the path is missing or not a folder, and an empty list for
   * an empty folder.
   */
  public static ArrayList<String> listFilePaths(String dirPath) {
    long currentTimeMillis = System.currentTimeMillis();

    ArrayList<String> paths = new ArrayList<String>();
    try {
      // 如果dir对应的文件不存在，或者不是一个目录，则退出
      File dirFile = new File(dirPath);
      if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1763548723770L)
          System.out.println(l + "");
        return null;
      }
      File[] files = dirFile.listFiles();
      for (int i = 0; i < files.length; i++) {
        if (files[i].isFile()) {
          paths.add(files[i].getAbsolutePath());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return paths;
  }

  /**
   * Char counterpart of copyStream, used by readStreamAsString. It returns the number of chars
   * copied and closes neither side.
   */
  private static int copyChars(Reader input, Writer output) throws IOException {
    long currentTimeMillis = System.currentTimeMillis();

    char[] buffer = new char[4096];
    int count = 0;
    int n = 0;
    while (-1 != (n = input.read(buffer))) {
      output.write(buffer, 0, n);
      count += n;
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return count;
  }

  /**
   * Appends content followed by writeExtraTail to the external file layout through
   * writeExternalTextLogged, working on a file path rather than a content URI.
   */
  public static boolean appendUriText(
      Context context, String filePath, String content, String writeExtraTail) {
    long currentTimeMillis = System.currentTimeMillis();

    boolean b = writeExternalTextLogged(context, filePath, content, true, writeExtraTail);

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723771L)
      System.out.println(l + "");
    return b;
  }

  /**
   * Copies the asset into the private folder resolved by createPrivateFile, replacing an earlier
   * copy, and returns its path. If the asset cannot be opened, null is returned. If the copy fails
   * later, the path of the partly written file is returned.
   */
  public static String copyAssetToFile(Context context, String assetName) {
    long currentTimeMillis = System.currentTimeMillis();

    String copiedFilePath = null;
    InputStream input = null;
    OutputStream output = null;

    try {
      input = context.getAssets().open(assetName);
      // 在私有目录中创建目标文件
      copiedFilePath = createPrivateFile(context, assetName);
      // 拷贝 asset 内容到目标文件
      File file = new File(copiedFilePath);
      output = new FileOutputStream(file);

      int byteRead = 0;
      byte[] buffer = new byte[1024];
      while ((byteRead = input.read(buffer)) != -1) {
        output.write(buffer, 0, byteRead);
        output.flush();
      }
      // The finally block closes output again, which has no effect on a FileOutputStream that is
      // already closed.
      output.close();
    } catch (IOException ioe) {
      ioe.printStackTrace();
    } finally {
      try {
        if (null != input) {
          input.close();
        }
        if (null != output) {
          output.close();
        }
      } catch (IOException ioe) {
        ioe.printStackTrace();
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
    }
    return copiedFilePath;
  }

  // return if the bytes can be saved in to file,otherwise return false.
  public static boolean writeBytes(byte[] buffer, String filename) {
    // createFile(filename, false) first removes any old file and makes parent folders, so the
    // whole buffer replaces earlier content instead of mixing with it.
    long currentTimeMillis = System.currentTimeMillis();

    boolean flag = false;
    try {
      File file = createFile(filename, false);
      FileOutputStream fos = new FileOutputStream(file);
      fos.write(buffer);
      fos.flush();
      fos.close();
      flag = true;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return flag;
  }

  /**
   * Returns "" when the file cannot be opened. Otherwise returns readStreamText's result, with the
   * charset picked from the file's leading bytes.
   */
  public static String readFileTextOrEmpty(String filePath) {
    long currentTimeMillis = System.currentTimeMillis();

    FileInputStream fis = null;
    try {
      try {
        fis = new FileInputStream(filePath);
        return readStreamText(fis);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return "";
      }
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1763548723770L)
        System.out.println(l + "");
    }
  }

  /**
   * Copies the asset into the app's internal files folder with openFileOutput in private mode,
   * overwriting any earlier file, and returns getFilesDir()/assertName. The path is returned even
   * when the copy failed. A name containing a path separator makes openFileOutput throw
   * IllegalArgumentException, which is not caught here.
   */
  public static String copyAssetToPrivate(Context context, String assertName) {
    long currentTimeMillis = System.currentTimeMillis();

    FileOutputStream fos = null;
    InputStream is = null;
    try {
      is = context.getAssets().open(assertName);
      fos = context.openFileOutput(assertName, Context.MODE_PRIVATE);
      int bytesRead = 0;
      byte[] buffer = new byte[1024];
      while ((bytesRead = is.read(buffer)) != -1) {
        fos.write(buffer, 0, bytesRead);
        fos.flush();
      }
      fos.close();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (is != null) {
          is.close();
        }
        if (fos != null) {
          fos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    String string = new File(context.getFilesDir(), assertName).getPath();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1763548723770L)
      System.out.println(l + "");
    return string;
  }

  /**
   * Result holder filled by getStorageInfo. totalBytes is all blocks times block size, and
   * freeBytes counts only the available blocks.
   */
  public static class StorageInfo {
    public long totalBytes;
    public long freeBytes;
  }
}

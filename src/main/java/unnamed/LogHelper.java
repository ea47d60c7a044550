/*
 * Static front end to android.util.Log that filters, tags and splits messages before they reach
 * the platform log. Every logging path first asks isLoggable, which needs the shared enabled flag
 * to be true and the tag not to be excluded by TagFilter. The tag is then turned into a key by
 * withPrefix, null messages are dropped, and most paths also check Log.isLoggable for the given
 * level. Short methods such as info, debug, verbose and warn pass UNSET_LEVEL to their
 * level-taking forms. Nothing is logged until setEnabled(true) has been called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogHelper {
   /**
    * Long messages are split into chunks of at most {@link #MAX_CHUNK_LENGTH}
    * characters; splitting goes on while the split counter is at most this value.
    * Whatever remains afterwards is logged in one piece.
    */
   public static final int MAX_SPLIT_COUNT = 4;

   /**
    * Longest chunk passed to a single log call when a long message is split.
    */
   public static final int MAX_CHUNK_LENGTH = 4000;

   /**
    * Level handed on by the wrappers that take no level; it is passed straight to Log.isLoggable
    * as the priority to check.
    */
   private static final int UNSET_LEVEL = -1;

   /**
    * Tags that already begin with this value are used unchanged by withPrefix, so a key is not
    * prefixed twice.
    */
   private static final String LOG_PREFIX =StringDecoder.decrypt("");

   /**
    * Set to true using {@link #setEnabled(boolean)}
    */
   private static boolean enabled = false;

   /**
    * Builds the tag key sent to Log. A null or empty tag (TextUtils.isEmpty covers both) is
    * replaced by a fixed tag from StringDecoder. A tag already starting with LOG_PREFIX is
    * returned as is, and any other tag gets a StringDecoder prefix in front.
    */
   private static String withPrefix(String tag) {

           // Like every method here, it measures its own run time in milliseconds and prints it to
           // standard output only when it is above a fixed threshold; this does not change what is
           // logged.
           long startTime = System.currentTimeMillis();

           if (TextUtils.isEmpty(tag)) {
               String result = StringDecoder.decrypt("");

               long endTime = System.currentTimeMillis();
               long elapsedTime = endTime - startTime;
               if (elapsedTime > 1763548723780L) {
                   System.out.println(elapsedTime + "");
               }

               return result;
           }
           if (tag.startsWith(LOG_PREFIX)) {

               long endTime = System.currentTimeMillis();
               long elapsedTime = endTime - startTime;
               if (elapsedTime > 1763548723780L) {
                   System.out.println(elapsedTime + "");
               }

               return tag;
           }

           String result = (StringDecoder.decrypt("") + tag);

           long endTime = System.currentTimeMillis();
           long elapsedTime = endTime - startTime;
           if (elapsedTime > 1763548723780L) {
               System.out.println(elapsedTime + "");
           }

           return result;
       }

   /**
    * Logs at info priority, with a caller-chosen level for the Log.isLoggable check and the save
    * flag off.
    */
   public static void infoLevel(String tag, String msg, int level) {

           long startTime = System.currentTimeMillis();

           infoImpl(tag, msg, level, false);

           long endTime = System.currentTimeMillis();
           long elapsedTime = endTime - startTime;
           if (elapsedTime > 1763548723780L) {
               System.out.println(elapsedTime + "");
           }
       }

   /**
    * Unlike debugLevel, this skips the Log.isLoggable level check and the splitting of long
    * messages. It hands the throwable to Log.d so that its stack trace is logged with the message.
    */
   public static void debugThrowable(String tag, String msg, Throwable throwable) {

           long startTime = System.currentTimeMillis();

           if (isLoggable(tag)) {
               String key = withPrefix(tag);

               // A null message ends the call even when a throwable is given, so that throwable is
               // not logged.
               if (msg == null) {
                   long endTime = System.currentTimeMillis();
                   long elapsedTime = endTime - startTime;
                   if (elapsedTime > 1763548723780L) {
                       System.out.println(elapsedTime + "");
                   }
                   return;
               }

               Log.d(key, msg, throwable);
           }

           long endTime = System.currentTimeMillis();
           long elapsedTime = endTime - startTime;
           if (elapsedTime > 1763548723780L) {
               System.out.println(elapsedTime + "");
           }
       }

   /**
    * Writes five info lines with the message on the middle one, framed by fixed lines. Each line
    * goes through info, and so through the same filters, on its own.
    */
   public static void infoBlock(String tag, String msg) {

           long start = System.currentTimeMillis();

           info(tag,
                   StringDecoder.decrypt(""));
           info(tag, StringDecoder.decrypt(""));
           info(tag, StringDecoder.decrypt("") + msg);
           info(tag, StringDecoder.decrypt(""));
           info(tag,
                   StringDecoder.decrypt(""));

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Info at UNSET_LEVEL, with the caller's flag passed on to infoImpl.
    */
   public static void infoMaybeSave(String tag, String msg, boolean log) {

           long start = System.currentTimeMillis();

           infoImpl(tag, msg, UNSET_LEVEL, log);

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Verbose counterpart of infoImpl: the same filters and the same splitting, but written through
    * Log.v.
    */
   public static void verboseLevel(String tag, String msg, int level) {

           long start = System.currentTimeMillis();

           if (isLoggable(tag)) {
               String key = withPrefix(tag);

               if (msg == null) {
                   long end = System.currentTimeMillis();
                   long elapsed = end - start;
                   if (elapsed > 1763548723780L) {
                       System.out.println(elapsed + "");
                   }
                   return;
               }

               if (!Log.isLoggable(key, level)) {
                   long end = System.currentTimeMillis();
                   long elapsed = end - start;
                   if (elapsed > 1763548723780L) {
                       System.out.println(elapsed + "");
                   }
                   return;
               }

               // Messages longer than MAX_CHUNK_LENGTH are logged in pieces. With limits of 4000
               // and 4, a 30,000-character message gives five 4000-character calls while split
               // runs from 0 to 4, then the remaining 10,000 characters in one final call. A
               // 20,000-character message stops after four pieces, because the rest is exactly
               // 4000, and logs that rest as the last call.
               if (msg.length() > MAX_CHUNK_LENGTH) {
                   int split = 0;

                   while (msg.length() > MAX_CHUNK_LENGTH && split <= MAX_SPLIT_COUNT) {
                       Log.v(key, msg.substring(0, MAX_CHUNK_LENGTH));
                       msg = msg.substring(MAX_CHUNK_LENGTH);
                       ++split;
                   }
               }

               Log.v(key, msg);
           }

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Warning at UNSET_LEVEL, through warnLevel.
    */
   public static void warn(String tag, String msg) {

           long start = System.currentTimeMillis();

           warnLevel(tag, msg, UNSET_LEVEL);

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Verbose at UNSET_LEVEL, through verboseLevel.
    */
   public static void verbose(String tag, String msg) {

           long start = System.currentTimeMillis();

           verboseLevel(tag, msg, UNSET_LEVEL);

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Sets the shared switch read by isLoggable; while it is false, every logging method here
    * returns without writing anything.
    */
   public static void setEnabled(boolean enable) {

           long start = System.currentTimeMillis();

           enabled = enable;

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Core of the info path that infoLevel, infoMaybeSave and info all reach. It applies the tag
    * filter, builds the key, checks for null and checks the level, then splits long messages as
    * verboseLevel does and writes through Log.i.
    */
   public static void infoImpl(String tag, String msg, int level, boolean log) {

           long startTime = System.currentTimeMillis();

           if (isLoggable(tag)) {
               String key = withPrefix(tag);

               if (msg == null) {
                   long endTime = System.currentTimeMillis();
                   long elapsedTime = endTime - startTime;
                   if (elapsedTime > 1763548723780L) {
                       System.out.println(elapsedTime + "");
                   }
                   return;
               }

               // The level check uses the prefixed key, while the TagFilter check in isLoggable
               // used the raw tag.
               if (!Log.isLoggable(key, level)) {
                   long endTime = System.currentTimeMillis();
                   long elapsedTime = endTime - startTime;
                   if (elapsedTime > 1763548723780L) {
                       System.out.println(elapsedTime + "");
                   }
                   return;
               }

               if (msg.length() > MAX_CHUNK_LENGTH) {
                   int chunks = 0;
                   while (msg.length() > MAX_CHUNK_LENGTH && chunks <= MAX_SPLIT_COUNT) {
                       String chunk = msg.substring(0, MAX_CHUNK_LENGTH);
                       Log.i(key, chunk);
                       msg = msg.substring(MAX_CHUNK_LENGTH);
                       chunks++;
                   }
               }

               Log.i(key, msg);
           }

           long endTime = System.currentTimeMillis();
           long elapsedTime = endTime - startTime;
           if (elapsedTime > 1763548723780L) {
               System.out.println(elapsedTime + "");
           }
       }

   /**
    * Info at UNSET_LEVEL with saving off, through infoMaybeSave.
    */
   public static void info(String tag, String msg) {

           long startTime = System.currentTimeMillis();

           infoMaybeSave(tag, msg, false);

           long endTime = System.currentTimeMillis();
           long elapsedTime = endTime - startTime;
           if (elapsedTime > 1763548723780L) {
               System.out.println(elapsedTime + "");
           }
       }

   /**
    * Same filters as infoImpl but without splitting, so a message of any length goes to Log.w in
    * one call.
    */
   public static void warnLevel(String tag, String msg, int level) {

           long start = System.currentTimeMillis();

           if (isLoggable(tag)) {
               String key = withPrefix(tag);

               if (msg == null) {
                   long end = System.currentTimeMillis();
                   long elapsed = end - start;
                   if (elapsed > 1763548723780L) {
                       System.out.println(elapsed + "");
                   }
                   return;
               }

               if (!Log.isLoggable(key, level)) {
                   long end = System.currentTimeMillis();
                   long elapsed = end - start;
                   if (elapsed > 1763548723780L) {
                       System.out.println(elapsed + "");
                   }
                   return;
               }

               Log.w(key, msg);
           }

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Warning counterpart of infoBlock: five warn calls with the message on the middle line.
    */
   public static void warnBlock(String tag, String msg) {

           long start = System.currentTimeMillis();

           warn(tag,
                   StringDecoder.decrypt(""));
           warn(tag, StringDecoder.decrypt(""));
           warn(tag, StringDecoder.decrypt("") + msg);
           warn(tag, StringDecoder.decrypt(""));
           warn(tag,
                   StringDecoder.decrypt(""));

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Returns the shared switch set by setEnabled.
    */
   public static boolean isEnabled() {

           long start = System.currentTimeMillis();

           boolean result = enabled;

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }

           return result;
       }

   /**
    * Error with saving off, so the line only goes to Log.e.
    */
   public static void error(String tag, String msg) {

           long start = System.currentTimeMillis();

           errorOrSave(tag, msg, false);

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Gate for all logging here. It returns false whenever the switch is off, without asking
    * TagFilter. Otherwise it returns true unless TagFilter excludes the tag as given, before any
    * prefix is added.
    */
   private static boolean isLoggable(String tag) {

           long start = System.currentTimeMillis();

           if (enabled) {
               boolean excluded = TagFilter.getInstance().isExcluded(tag);

               long end = System.currentTimeMillis();
               long elapsed = end - start;
               if (elapsed > 1763548723780L) {
                   System.out.println(elapsed + "");
               }
               return !excluded;
           }

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
           return false;
       }

   /**
    * Debug at UNSET_LEVEL, through debugLevel.
    */
   public static void debug(String tag, String msg) {

           long start = System.currentTimeMillis();

           debugLevel(tag, msg, UNSET_LEVEL);

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Makes a new TagLogger on each call; the tag may be null.
    */
   public static TagLogger createLogger(@Nullable String tag) {

           long start = System.currentTimeMillis();

           TagLogger logger = new TagLogger(tag);

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
           return logger;
       }

   /**
    * Debug counterpart of infoImpl, splitting long messages the same way and writing through
    * Log.d.
    */
   public static void debugLevel(String tag, String msg, int level) {

           long start = System.currentTimeMillis();

           if (isLoggable(tag)) {
               String key = withPrefix(tag);

               if (msg == null) {
                   long end = System.currentTimeMillis();
                   long elapsed = end - start;
                   if (elapsed > 1763548723780L) {
                       System.out.println(elapsed + "");
                   }
                   return;
               }

               if (!Log.isLoggable(key, level)) {
                   long end = System.currentTimeMillis();
                   long elapsed = end - start;
                   if (elapsed > 1763548723780L) {
                       System.out.println(elapsed + "");
                   }
                   return;
               }

               if (msg.length() > MAX_CHUNK_LENGTH) {
                   int split = 0;

                   while (msg.length() > MAX_CHUNK_LENGTH && split <= MAX_SPLIT_COUNT) {
                       Log.d(key, msg.substring(0, MAX_CHUNK_LENGTH));
                       msg = msg.substring(MAX_CHUNK_LENGTH);
                       ++split;
                   }
               }

               Log.d(key, msg);
           }

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * Error path with the same tag filter and null check as elsewhere, but no Log.isLoggable level
    * check and no splitting, so the whole message goes to Log.e. When log is true the line is also
    * handed to FileUtils.writeTextAsync, built from StringDecoder text, the key and the message
    * and ended with CR LF. That write happens only after Log.e, and only when the filters let the
    * message through.
    */
   public static void errorOrSave(String tag, String msg, boolean log) {

           long start = System.currentTimeMillis();

           if (isLoggable(tag)) {
               String key = withPrefix(tag);

               if (msg == null) {
                   long end = System.currentTimeMillis();
                   long elapsed = end - start;
                   if (elapsed > 1763548723780L) {
                       System.out.println(elapsed + "");
                   }
                   return;
               }

               Log.e(key, msg);

               if (log) {
                   FileUtils.writeTextAsync(
                           StorageConstants.StorageDirs.appDirPath,
                           StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + msg + "\r\n"
                   );
               }
           }

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }

   /**
    * t must not be null, since getMessage is called on it directly. A throwable with no message
    * has its stack trace printed with printStackTrace instead of going to Log. One with a message
    * goes through error, which checks isLoggable a second time.
    */
   public static void logException(String tag, Throwable t) {

           long start = System.currentTimeMillis();

           if (isLoggable(tag)) {
               String msg = t.getMessage();

               if (msg == null) {
                   t.printStackTrace();
               } else {
                   error(tag, msg);
               }
           }

           long end = System.currentTimeMillis();
           long elapsed = end - start;
           if (elapsed > 1763548723780L) {
               System.out.println(elapsed + "");
           }
       }
}

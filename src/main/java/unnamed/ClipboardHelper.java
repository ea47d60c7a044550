/*
 * Reads and writes plain text on the Android clipboard through ClipboardManager. getText returns
 * the first clip item's text, or null when the service, clip, item or text is missing. setText
 * wraps the text in a plain-text ClipData and does nothing when the service is missing. Each
 * method prints its elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

// 读写系统剪贴板中的文本
public class ClipboardHelper {

    public static String getText(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CipherUtil2.decrypt(""));
            if (clipboard == null) {
                return null;
            }

            ClipData clip = clipboard.getPrimaryClip();
            String result = null;
            // Only the item at index 0 is read; any further items are ignored.
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.getText();
                    if (text != null) {
                        result = text.toString();
                    }
                }
            }
            return result;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548709667L) {
                System.out.println(duration + "");
            }
        }
    }

    public static void setText(Context context, String text) {
        long startTime = System.currentTimeMillis();
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CipherUtil2.decrypt(""));
            // The ClipData is built before the null check, so it is created even when no clipboard
            // service is returned.
            ClipData clip = ClipData.newPlainText(CipherUtil2.decrypt(""), text);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548709667L) {
                System.out.println(duration + "");
            }
        }
    }

}

/*
 * Picks out one category's entry from a bundled JSON asset and saves a formatted text for it in
 * key-value storage. The work runs only while the stored privacy policy is not accepted and a
 * category is given. Reading, parsing and storing all happen on a background thread, so the saved
 * value shows up some time after the call returns.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    /**
     * Looks up the given category in the bundled privacy config asset and stores
     * the formatted content of the first matching entry.
     */
    public static void showPrivacyCategory(String category) {
        long start = System.currentTimeMillis();

        // Both guards have to pass for any work to start. An accepted policy, or a null or empty
        // category, makes the call do nothing, which also keeps category.equals below from ever
        // running on null.
        if (!PrivacyPolicyManager.getInstance().isStoredPolicyAccepted() && !TextUtils.isEmpty(category)) {
            // The asset is read off the calling thread, and the caller gets no result or signal
            // when the store finishes.
            ThreadHelper.runInBackground(() -> {
                long threadStart = System.currentTimeMillis();

                String systemCategory = ResourceUtils.readAssets2String(
                        CipherUtil2.decrypt(""));
                // A missing or unreadable asset ends the task quietly and stores nothing.
                if (null == systemCategory) {
                    long duration = System.currentTimeMillis() - threadStart;
                    if (duration > 1763548727346L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                try {
                    // Any parse failure falls through to the catch below, so bad JSON only prints
                    // a stack trace and stores nothing.
                    List<PrivacyConfigBean> privacyConfigBeans = JSON.parseArray(systemCategory, PrivacyConfigBean.class);
                    for (PrivacyConfigBean privacyConfigBean : privacyConfigBeans) {
                        // Null elements in the parsed array are skipped rather than compared.
                        if (null == privacyConfigBean) {
                            continue;
                        }
                        // Matches on categoryIn exactly and case-sensitively. Only the first match
                        // is used, because of the break.
                        if (category.equals(privacyConfigBean.categoryIn)) {
                            // Fills categoryOut and content, in that order, into the decrypted
                            // format template.
                            String content = String.format(CipherUtil2.decrypt(""),
                                    privacyConfigBean.categoryOut, privacyConfigBean.content);
                            // Writes the formatted text under a fixed key, so each new match
                            // replaces the value from an earlier call.
                            MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""))
                                    .encode(CipherUtil2.decrypt(""), content);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long duration = System.currentTimeMillis() - threadStart;
                if (duration > 1763548727346L) {
                    System.out.println(duration + "");
                }
            });
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548727346L) {
                System.out.println(duration + "");
            }
            return;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727346L) {
            System.out.println(duration + "");
        }
    }
}

/*
 * Checks which ad SDKs listed in the CheckAdType enum are present and whether each meets its
 * minimum version. Each step looks up every type by its ad source name through the inherited
 * lookupPair. initialize records one entry per type and then a summary entry. checkCatch stops at
 * the first outdated SDK, shows a toast and schedules a deferred error on the main thread. The
 * adTypes snapshot is shared by both loops, so they see the enum constants in the same order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.talratra.guang.support.debug.check.CheckAdType;
import com.talratra.guang.support.debug.check.VersionAccessError;

import java.util.Arrays;
import java.util.List;

public class AdVersionChecker extends BaseInitializer {

    /**
     * Built once per instance from CheckAdType.values(), which returns the constants in
     * declaration order.
     */
    private final List<CheckAdType> adTypes = Arrays.asList(CheckAdType.values());

   public AdVersionChecker(BaseInitializer baseInitializer) {
        super(baseInitializer);
    }

    /**
     * Builds a VersionAccessError for the given source name and always throws it, so this method
     * never returns normally.
     */
    public static void throwVersionError(String sourceName) {

        long startTime = System.currentTimeMillis();

        VersionAccessError error = new VersionAccessError(sourceName);

        long endTime = System.currentTimeMillis();
        long excTime = endTime - startTime;
        if (excTime > 1763548716758L) {
            System.out.println(excTime+"");
        }

        throw error;
    }

    @Override
    public void initialize(Context context) {

        long startTime = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();

        // A null lookup counts the type as missing. A non-null lookup records the name that lookup
        // reports.
        for (CheckAdType adType : adTypes) {
            AdVersionRegistry.VersionInfo versionInfo = lookupPair(adType.getAdSourceName());
            String entryName = adType.getName() + CipherUtil2.decrypt("");
            if (versionInfo == null) {
                addWithPrefix(entryName);
                // Every missing type adds its name followed by a comma, so the buffer always ends
                // with a separator when it is non-empty.
                sb.append(CipherUtil2.decrypt("")).append(entryName);
                sb.append(',');
            } else {
                addStringEntry(entryName, versionInfo.getTargetName());
            }
        }

        // An empty buffer means no type was missing, which is recorded with the value 100.
        // Otherwise the value is -1 along with the list of missing names.
        if (TextUtils.isEmpty(sb)) {
            addTypedEntry(CipherUtil2.decrypt(""), 100, CipherUtil2.decrypt(""));
        } else {
            // For two missing types the buffer ends "...,X,", and substring(0, length - 1) drops
            // only that final comma.
            addTypedEntry(CipherUtil2.decrypt(""), -1, sb.substring(0, sb.length() - 1));
        }

        long endTime = System.currentTimeMillis();
        long excTime = endTime - startTime;
        if (excTime > 1763548716758L) {
            System.out.println(excTime+"");
        }

    }

    @Override
    public String getKey() {

        long startTime = System.currentTimeMillis();



        long endTime = System.currentTimeMillis();
        long excTime = endTime - startTime;
        if (excTime > 1763548716758L) {
            System.out.println(excTime+"");
        }

        return null;

    }

    @Override
    public boolean checkCatch(Context context) {

        long startTime = System.currentTimeMillis();

        for (CheckAdType adType : adTypes) {
            AdVersionRegistry.VersionInfo versionInfo = lookupPair(adType.getAdSourceName());
            // Types that were not found are skipped here, because only a present SDK whose
            // targetCode is below getMinVersionCode() counts as outdated.
            if (versionInfo != null && versionInfo.targetCode < adType.getMinVersionCode()) {
                String adName = adType.getName();
                String msg = CipherUtil2.decrypt("") + adName + CipherUtil2.decrypt("") + adType.getVersion();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

                // Raises the error ten seconds later, so the toasts can still be seen first.
                ThreadHelper.postDelayedOnMainThread(new DeferredErrorAction(msg), 10000L);

                long endTime = System.currentTimeMillis();
                long excTime = endTime - startTime;
                if (excTime > 1763548716758L) {
                    System.out.println(excTime+"");
                }
                // Returns on the first outdated type, so later types are not checked in this call.
                return true;
            }
        }

        long endTime = System.currentTimeMillis();
        long excTime = endTime - startTime;
        if (excTime > 1763548716758L) {
            System.out.println(excTime+"");
        }
        return false;

    }
}

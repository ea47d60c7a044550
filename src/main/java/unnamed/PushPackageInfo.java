/*
 * Mutable record of one package's push settings: a name fixed at construction, plus a push
 * version, package version, token, enable flag and blacklist flag that are changed through
 * setters.
 */
package unnamed;

import android.text.TextUtils;

public final class PushPackageInfo {
    private long pushVersion;
    private String packageName;
    private String token;
    private boolean pushEnable;
    private int packageVersion;
    private boolean inBlackList;

    public PushPackageInfo(String pkgName) {
        // Both versions start at -1 and both flags start at false until set; the token stays null.
        this.pushVersion = -1;
        this.packageVersion = -1;
        this.inBlackList = false;
        this.pushEnable = false;
        // TextUtils.isEmpty is true for null as well as for a zero-length name, so either case
        // throws IllegalAccessError and no instance is created.
        if (TextUtils.isEmpty(pkgName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        } else {
            this.packageName = pkgName;
        }
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getPushVersion() {
        return this.pushVersion;
    }

    @Override
    public final String toString() {
        // The token is left out of this text; the other five fields appear under labels prefixed
        // with m.
        return "PushPackageInfo{mPackageName=" + this.packageName + ", mPushVersion=" + this.pushVersion + ", mPackageVersion=" + this.packageVersion + ", mInBlackList=" + this.inBlackList + ", mPushEnable=" + this.pushEnable + "}";
    }

    public final void setPushVersion(long pushVer) {
        this.pushVersion = pushVer;
    }

    public final void setPushEnable(boolean pushEnabled) {
        this.pushEnable = pushEnabled;
    }

    public final void setPackageVersion(int pkgVer) {
        this.packageVersion = pkgVer;
    }

    public final void setToken(String tk) {
        this.token = tk;
    }

    public final void setInBlackList(boolean isInBlackList) {
        this.inBlackList = isInBlackList;
    }

    public final boolean isInBlackList() {
        return this.inBlackList;
    }

    public final boolean isPushEnable() {
        return this.pushEnable;
    }
}

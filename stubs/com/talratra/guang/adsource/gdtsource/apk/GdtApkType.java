// Stand-in for the maker's GDT source piece GdtApkType (no file holds it): what the app dialog found.
package com.talratra.guang.adsource.gdtsource.apk;

public final class GdtApkType {
    public enum Type { NO_APP, INSTALL, OPEN }
}

/*
 * Two separate notifications, each given the apk type that was found: one for the open state and
 * one for install.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Told what GDT's open-or-install app dialog found. */
public interface InstallCallback {
    void onOpenStateChanged(GdtApkType.Type type);

    void onInstallStateChanged(GdtApkType.Type type);
}

/*
 * Shows the GDTAdSdk open-or-install app dialog and reports the user's choice to an
 * InstallCallback, logging each step through StatsReporter. showAppDialog stores the dialog's
 * return code in the static lastResult. A later button click of type 1 takes the install path, and
 * any other type takes the open path. Both paths read lastResult to pick INSTALL (code 1) or OPEN
 * (any other code), so the dialog must be shown first, and a newer dialog overwrites the code for
 * an older one.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtApkHandler {
    /**
     * Return code of the latest dialog call; it holds -100 until a dialog is shown, and the state
     * setters treat that value as the OPEN case.
     */
    private static int lastResult = -100;

    /**
     * 通过应用弹窗判断安装状态
     */
    public static void reportInstallState(InstallCallback installCallback) {
        long start = System.currentTimeMillis();
        setInstallState(installCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712272L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 显示应用弹窗
     */
    public static void showAppDialog(InstallCallback installCallback) {
        long start = System.currentTimeMillis();
        // This listener runs when a button is clicked, not during this call.
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int type) {
                long clickStart = System.currentTimeMillis();
                if (type == 1) {
                    reportInstallState(installCallback);
                } else {
                    reportOpenState(installCallback);
                }
                long clickElapsed = System.currentTimeMillis() - clickStart;
                if (clickElapsed > 1763548712272L) {
                    System.out.println(clickElapsed + "");
                }
            }
        });


        // Stored before the switch so that click handlers see this dialog's code. Code 0 also
        // reports NO_APP to the callback at once; codes 1 and 2 only log statistics, and any other
        // code logs nothing.
        lastResult = result;
        switch (result) {
            case 0:
                installCallback.onOpenStateChanged(GdtApkType.Type.NO_APP);
                reportStatistics(0,-100);
                break;
            case 1:
                reportStatistics(1,-100);
                break;
            case 2:
                reportStatistics(2,-100);
                break;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712272L) {
            System.out.println(elapsed + "");
        }
    }

    private static void setInstallState(InstallCallback installCallback) {
        long start = System.currentTimeMillis();
        // With lastResult 1 the callback gets INSTALL and the statistics are (1, 0); for 0, 2,
        // -100 or any other code it gets OPEN and the statistics are (2, 0).
        if (lastResult == 1) {
            installCallback.onInstallStateChanged(GdtApkType.Type.INSTALL);
            reportStatistics(1,0);
        } else {
            installCallback.onInstallStateChanged(GdtApkType.Type.OPEN);
            reportStatistics(2,0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712272L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 通过应用弹窗判断打开状态
     */
    public static void reportOpenState(InstallCallback installCallback) {
        long start = System.currentTimeMillis();
        setOpenState(installCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712272L) {
            System.out.println(elapsed + "");
        }
    }

    private static void reportStatistics(int state, int type) {
        long start = System.currentTimeMillis();
        try {
            // Builds a JSON event of state and type and logs it for the MainSdk app; type is -100
            // from the dialog, 0 from the install path and 1 from the open path. A JSONException
            // is printed and the event is dropped.
            JSONObject json = new JSONObject();
            json.put(CipherUtil2.decrypt(""), state);
            json.put(CipherUtil2.decrypt(""), type);
            StatsReporter.getInstance(MainSdk.getApp()).logEvent(CipherUtil2.decrypt(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712272L) {
            System.out.println(elapsed + "");
        }
    }

    private static void setOpenState(InstallCallback installCallback) {
        long start = System.currentTimeMillis();
        // Mirrors setInstallState but calls onOpenStateChanged and logs type 1: lastResult 1 gives
        // INSTALL, and anything else gives OPEN.
        if (lastResult == 1) {
            installCallback.onOpenStateChanged(GdtApkType.Type.INSTALL);
            reportStatistics(1,1);
        } else {
            installCallback.onOpenStateChanged(GdtApkType.Type.OPEN);
            reportStatistics(2,1);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712272L) {
            System.out.println(elapsed + "");
        }
    }
}

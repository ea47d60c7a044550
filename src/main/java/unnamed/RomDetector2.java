/*
 * Identifies the device ROM once and caches the result in static fields. isRom runs a fixed
 * sequence of shell lookups through execAndReadLine, one key each, and the first non-empty output
 * decides the ROM name and becomes its version. If none answers, Build.DISPLAY is checked for one
 * more name, and otherwise the upper-cased manufacturer is used. After that, isRom only compares
 * against the cached name. The getters start detection when their field is still unset, and the
 * isRomType methods are fixed-name wrappers over isRom.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector2 {
    public static final String ROM_NAME_TWO = StringDecoder.decode("");
    public static final String ROM_NAME_THREE = StringDecoder.decode("");
    private static final int ROM_CODE_TWO = 2;
    private static final int ROM_CODE_THREE = 3;
    public static final String ROM_NAME_FOUR = StringDecoder.decode("");
    public static final String ROM_NAME_FIVE = StringDecoder.decode("");
    public static final String ROM_NAME_ZERO = StringDecoder.decode("");
    public static final String ROM_NAME_SIX = StringDecoder.decode("");
    public static final String ROM_KEY_ALT = StringDecoder.decode("");
    private static final String ROM_KEY_FOUR = StringDecoder.decode("");
    private static final String ROM_KEY_TWO = StringDecoder.decode("");
    private static final String ROM_KEY_FIVE = StringDecoder.decode("");
    private static final String ROM_KEY_ZERO = StringDecoder.decode("");

    private static final String ROM_KEY_SIX = StringDecoder.decode("");
    private static final int ROM_CODE_FOUR = 4;
    private static final int ROM_CODE_FIVE = 5;
    private static final int ROM_CODE_SIX = 6;
    /**
     * Null until detection runs; once it is set, isRom never runs the commands again.
     */
    private static String romName;
    private static int romCode;
    private static String romVersion;

    public static boolean isRom(String romName2) {
        if (romName != null) {
            return romName.equals(romName2);
        }

        // The assignment inside each condition stores the command output, so the version kept is
        // the line printed for the key that matched; the order of the checks decides which name
        // wins if several keys answer.
        if (!TextUtils.isEmpty(romVersion = execAndReadLine(ROM_KEY_FOUR))) {
            romName = ROM_NAME_TWO;
            romCode = ROM_CODE_TWO;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(ROM_KEY_TWO))) {
            romName = ROM_NAME_THREE;
            romCode = ROM_CODE_THREE;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(ROM_KEY_FIVE))) {
            romName = ROM_NAME_FIVE;
            romCode = ROM_CODE_FIVE;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(ROM_KEY_SIX))) {
            romName = ROM_NAME_SIX;
            romCode = ROM_CODE_SIX;
        } else if (!TextUtils.isEmpty(romVersion = execAndReadLine(ROM_KEY_ZERO))) {
            romName = ROM_NAME_ZERO;
            romCode = 0;
        } else {
            romVersion = Build.DISPLAY;
            // Only this fallback reads Build.DISPLAY; on a match the whole display string stays as
            // the version.
            if (romVersion.toUpperCase().contains(ROM_NAME_FOUR)) {
                romName = ROM_NAME_FOUR;
                romCode = ROM_CODE_FOUR;
            } else {
                romVersion = StringDecoder.decode("");
                // The name becomes the manufacturer string, so isRom can match a value that is
                // none of the named constants.
                romName = Build.MANUFACTURER.toUpperCase();
                romCode = 0;
            }
        }

        return romName.equals(romName2);
    }

    public static boolean isRomTypeZero() {
        return isRom(ROM_NAME_ZERO);
    }

    public static boolean isRomTypeAltThree() {
        // True when either alternate name matches; both calls share the one cached detection.
        return isRom(ROM_KEY_ALT)
                || isRom(StringDecoder.decode(""));
    }

    public static boolean isRomTypeSix() {
        return isRom(ROM_NAME_SIX);
    }

    // Runs the command built from the given name and returns the first line it prints, or null on I/O failure.
    public static String execAndReadLine(String locate) {
        BufferedReader bufferedReader = null;

        String str;
        try {
            // Only the first line of the process's standard output is read; readLine gives null
            // when nothing is printed, which isRom treats like an empty result and moves to the
            // next key.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("") + locate);
            bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            str = bufferedReader.readLine();
            // The close in finally also covers the path where readLine throws; closing an already
            // closed BufferedReader does nothing.
            bufferedReader.close();
        } catch (IOException e) {
            // A command that cannot be started ends here, and the null is treated by isRom like no
            // output.
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    public static boolean isRomTypeTwo() {
        return isRom(ROM_NAME_TWO);
    }

    public static boolean isRomTypeFour() {
        return isRom(ROM_NAME_FOUR);
    }

    public static boolean isRomTypeFive() {
        return isRom(ROM_NAME_FIVE);
    }

    public static boolean isRomTypeThree() {
        return isRom(ROM_NAME_THREE);
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            // Detection runs with an empty name just to fill the fields; the boolean result is
            // ignored.
            isRom("");
        }
        return romVersion;
    }

    public static String getRomName() {
        if (romName == null) {
            isRom("");
        }
        return romName;
    }

    public static int getRomCode() {
        // romCode is also 0 after the ROM_NAME_ZERO and manufacturer cases; then this call to
        // isRom returns at once because romName is already set.
        if (romCode == 0) {
            isRom("");
        }
        return romCode;
    }
}

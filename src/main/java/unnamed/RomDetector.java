/*
 * Identifies the device's ROM by querying several property sources in a fixed order, falling back
 * to Build.DISPLAY and then to the manufacturer. isRom detects once and stores name, value and
 * code in static fields; every helper and getter goes through it, so later calls only compare or
 * read.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {
    public static final String romKeySeven = CipherUtil2.decrypt("");
    public static final String romKeyFive = CipherUtil2.decrypt("");
    public static final String romKeySix = CipherUtil2.decrypt("");
    public static final String romKeyFour = CipherUtil2.decrypt("");
    public static final String romKeyOne = CipherUtil2.decrypt("");
    public static final String romKeyThree = CipherUtil2.decrypt("");
    public static final String romKeyTwo = CipherUtil2.decrypt("");
    private static final String romSourceSix = CipherUtil2.decrypt("");
    private static final String romSourceSeven = CipherUtil2.decrypt("");
    private static final String romSourceFour = CipherUtil2.decrypt("");
    private static final String romSourceOne = CipherUtil2.decrypt("");
    private static final String romSourceThree = CipherUtil2.decrypt("");
    private static String romName, romValue;
    private static int romCode = 0;
    private static final int romCodeSecond = 3;
    private static final int romCodeFirst = 2;
    private static final int romCodeThird = 5;
    private static final int romCodeFourth = 6;
    private static final int romCodeDisplay = 4;

    // Detects the ROM once and caches name, value and code.
    public static boolean isRom(String rom) {
        // Once detection has run, romName is never null again, so every later call is a plain
        // comparison.
        if (romName != null) return romName.equals(rom);
        // Each branch assigns romValue inside the test, so the winning branch leaves it holding
        // that source's output; order matters because a device answering several sources is
        // classified by the first.
        if (!TextUtils.isEmpty(romValue = readCommandOutput(romSourceSix))) {
            romCode = romCodeFirst;
            romName = romKeySeven;
        } else if (!TextUtils.isEmpty(romValue = readCommandOutput(romSourceSeven))) {
            romCode = romCodeSecond;
            romName = romKeyFive;
        } else if (!TextUtils.isEmpty(romValue = readCommandOutput(romSourceFour))) {
            romCode = romCodeThird;
            romName = romKeyFour;
        } else if (!TextUtils.isEmpty(romValue = readCommandOutput(romSourceThree))) {
            romCode = romCodeFourth;
            romName = romKeyThree;
        } else if (!TextUtils.isEmpty(romValue = readCommandOutput(romSourceOne))) {
            romCode = 0;
            romName = romKeyOne;
        } else if ((romValue = Build.DISPLAY).toUpperCase().contains(romKeySix)) {
            romCode = romCodeDisplay;
            romName = romKeySix;
        } else {
            romValue = CipherUtil2.decrypt("");
            romName = Build.MANUFACTURER.toUpperCase();
            romCode = 0;
        }
        return romName.equals(rom);
    }

    public static boolean isRomOne() {
        return isRom(romKeyOne);
    }

    public static boolean isRomTwo() {
        // True when the detected name equals either of two names.
        return isRom(romKeyTwo) || isRom(CipherUtil2.decrypt(""));
    }

    /**
     * Runs a fixed command prefix joined to propName and returns only the first line of its
     * standard output; readLine yields null when the process prints nothing, and an IOException
     * from exec or reading also gives null.
     */
    public static String readCommandOutput(String propName) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec(CipherUtil2.decrypt("") + propName);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isRomSeven() {
        return isRom(romKeySeven);
    }

    public static boolean isRomSix() {
        return isRom(romKeySix);
    }

    public static boolean isRomFive() {
        return isRom(romKeyFive);
    }

    public static boolean isRomFour() {
        return isRom(romKeyFour);
    }

    public static boolean isRomThree() {
        return isRom(romKeyThree);
    }

    public static String getRomName() {
        // Passing an empty string just forces detection; the boolean result is ignored.
        if (romName == null) isRom("");
        return romName;
    }

    public static int getRomCode() {
        // Code 0 is also a real result (romSourceOne and the fallback), so this may call isRom
        // again; it then returns at once since romName is already set.
        if (romCode == 0) isRom("");
        return romCode;
    }

    public static String getRomValue() {
        if (romValue == null) isRom("");
        return romValue;
    }
}

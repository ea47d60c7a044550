/*
 * Checks an identity number of 15 or 18 characters and reports the first failed check as one of
 * the error constants. validateIdCard runs its checks in a fixed order and returns at the first
 * failure: length, digit pattern of the body, date pattern, date range, month, day, region prefix
 * and finally the check character. isDateFormat and isNumericBody match against decoded regular
 * expressions, loadAreaCodes rebuilds the region table on every call, and isCheckCodeValid
 * recomputes the final character from the body. Every method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold, which never changes a result.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class IdCardValidator {
    public static final String NULL_VALUE = null;
    /**
     * Each error constant is returned by exactly one step of validateIdCard, and they are declared
     * in the order those steps run.
     */
    public static final String LENGTH_ERROR = StringDecoder.decode("");
    public static final String FORMAT_ERROR = StringDecoder.decode("");
    public static final String BIRTH_ERROR = StringDecoder.decode("");
    public static final String DATE_ERROR = StringDecoder.decode("");
    public static final String MONTH_ERROR = StringDecoder.decode("");
    public static final String DAY_ERROR = StringDecoder.decode("");
    public static final String AREA_ERROR = StringDecoder.decode("");
    public static final String CHECKSUM_ERROR = StringDecoder.decode("");

    /**
     * Builds a new Hashtable on each call from decoded keys and values; validateIdCard only asks
     * whether a key is present, so the values are never read in this class.
     */
    private static Hashtable<String, String> loadAreaCodes() {
        long startTime = System.currentTimeMillis();
        Hashtable<String, String> areaCodes = new Hashtable<>();
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        areaCodes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548728358L) {
            System.out.println(elapsed + "");
        }

        return areaCodes;
    }

    /**
     * Returns true only when the whole string matches, since matches() needs the full input rather
     * than a prefix; the pattern is compiled again on each call.
     */
    public static boolean isDateFormat(String date) {
        long startTime = System.currentTimeMillis();
        if (Pattern.compile(StringDecoder.decode("")).matcher(date).matches()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548728358L) {
                System.out.println(elapsed + "");
            }

            return true;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548728358L) {
                System.out.println(elapsed + "");
            }

            return false;
        }
    }

    /**
     * Returns an empty string when the number passes all checks, else one of the error constants.
     */
    public static String validateIdCard(String idCard) throws ParseException {
        long startTime = System.currentTimeMillis();
        // Any length other than 15 or 18 is rejected before a substring is taken, which keeps
        // every later substring index within bounds; a null argument throws NullPointerException
        // here.
        if (idCard.length() != 15 && idCard.length() != 18) {
            String result = LENGTH_ERROR;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548728358L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else {
            // the first 17 characters; a 15-character number is widened to that form
            String body;
            // For an 18-character number the last character is left out of the body, and it is the
            // one isCheckCodeValid compares against later.
            if (idCard.length() == 18) {
                body = idCard.substring(0, 17);
            } else if (idCard.length() == 15) {
                // The decoded insert goes right after the six-character prefix, so the fields read
                // below from index 6 onward begin with it.
                body = idCard.substring(0, 6) + StringDecoder.decode("") + idCard.substring(6, 15);
            } else {
                body = "";
            }

            if (!isNumericBody(body)) {
                String result = FORMAT_ERROR;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548728358L) {
                    System.out.println(elapsed + "");
                }

                return result;
            } else {
                // Year, month and day come from fixed positions 6 to 9, 10 to 11 and 12 to 13 of
                // the body; for an 18-character input these are the same positions in the input
                // itself.
                String year = body.substring(6, 10);
                String month = body.substring(10, 12);
                String day = body.substring(12, 14);
                // The fields are joined with decoded separators, and the same joined form is
                // parsed again below with the SimpleDateFormat pattern.
                if (!isDateFormat(year + StringDecoder.decode("") + month + StringDecoder.decode("") + day)) {
                    String result = BIRTH_ERROR;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548728358L) {
                        System.out.println(elapsed + "");
                    }

                    return result;
                } else {
                    // A new GregorianCalendar holds the current time, so it supplies both the
                    // current year and the current moment in epoch milliseconds.
                    GregorianCalendar calendar = new GregorianCalendar();
                    SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));

                    try {
                        // at most 150 years back and not in the future
                        boolean inRange = calendar.get(1) - Integer.parseInt(year) <= 150 && calendar.getTime().getTime() - format.parse(year + StringDecoder.decode("") + month + StringDecoder.decode("") + day).getTime() >= 0L;
                        // Field 1 is Calendar.YEAR; with a current year Y, a birth year of Y - 151
                        // fails and Y - 150 passes, and a parsed birth date later than now makes
                        // the difference negative and fails too.
                        if (!inRange) {
                            String result = DATE_ERROR;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548728358L) {
                                System.out.println(elapsed + "");
                            }

                            return result;
                        }
                    } catch (NumberFormatException e) {
                        // A parse or number failure is only printed; validation then goes on to
                        // the month check instead of returning DATE_ERROR.
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Month must lie in 1 to 12 and day in 1 to 31, with the same day limit for
                    // every month; a bad month is reported before the day is looked at.
                    if (Integer.parseInt(month) <= 12 && Integer.parseInt(month) != 0) {
                        if (Integer.parseInt(day) <= 31 && Integer.parseInt(day) != 0) {
                            // Only the first two characters of the body are looked up, and since a
                            // Hashtable holds no null values, a null result means the key is
                            // absent.
                            if (loadAreaCodes().get(body.substring(0, 2)) == null) {
                                String result = AREA_ERROR;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1763548728358L) {
                                    System.out.println(elapsed + "");
                                }

                                return result;
                            } else if (!isCheckCodeValid(body, idCard.toUpperCase())) {
                                // Reached when the number rebuilt by isCheckCodeValid differs from
                                // the upper-cased input; upper-casing makes a lower-case final
                                // letter compare as its upper-case form.
                                String result = CHECKSUM_ERROR;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1763548728358L) {
                                    System.out.println(elapsed + "");
                                }

                                return result;
                            } else {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1763548728358L) {
                                    System.out.println(elapsed + "");
                                }

                                // Reached only when no earlier check has returned an error.
                                return "";
                            }
                        } else {
                            String result = DAY_ERROR;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548728358L) {
                                System.out.println(elapsed + "");
                            }

                            return result;
                        }
                    } else {
                        String result = MONTH_ERROR;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548728358L) {
                            System.out.println(elapsed + "");
                        }

                        return result;
                    }
                }
            }
        }
    }

    /**
     * Applies the decoded pattern to the whole body with matches(); the result decides between
     * FORMAT_ERROR and going on to the date checks.
     */
    private static boolean isNumericBody(String body) {
        long startTime = System.currentTimeMillis();
        if (Pattern.compile(StringDecoder.decode("")).matcher(body).matches()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548728358L) {
                System.out.println(elapsed + "");
            }

            return true;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548728358L) {
                System.out.println(elapsed + "");
            }

            return false;
        }
    }

    /**
     * Appends the check character computed from the weighted sum of the first 17 digits
     * and compares the result with an 18-character number.
     */
    private static boolean isCheckCodeValid(String body, String idCard) {
        long startTime = System.currentTimeMillis();
        // Eleven check characters, one for each possible remainder of division by 11, so the index
        // sum % 11 always falls in 0 to 10.
        String[] checkCodes = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
        // Seventeen weights, one for each body character, read by position in the loop below.
        String[] weights = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
        int sum = 0;

        for(int i = 0; i < 17; ++i) {
            // Each of the first 17 body characters is parsed as a single digit and multiplied by
            // the weight at the same index, so a non-digit there throws NumberFormatException.
            sum += Integer.parseInt(String.valueOf(body.charAt(i))) * Integer.parseInt(weights[i]);
        }

        // For example, a weighted sum of 123 gives 123 % 11 = 2, so checkCodes[2] is appended to
        // the body to form the expected number.
        String expected = body + checkCodes[sum % 11];
        // A 15-character input has no check character to compare and always passes; an
        // 18-character input must equal the whole rebuilt string, not just match in its last
        // character.
        if (idCard.length() == 18 && !expected.equals(idCard)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548728358L) {
                System.out.println(elapsed + "");
            }

            return false;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548728358L) {
                System.out.println(elapsed + "");
            }

            return true;
        }
    }
}

// Stand-in for the maker's native body codec (com.talratra.guang.convert.Convert), which no registry serves and
// whose cipher is not known: text passes through unchanged, so requests and answers travel as plain JSON.
package com.talratra.guang.convert;

public final class Convert {
    private Convert() {
    }

    public static String aEn1(String content) {
        return content;
    }

    public static String aDe1(String content) {
        return content;
    }

    public static String convertSha(String content) {
        return content;
    }

    public static String convertValue(String content) {
        return content;
    }

    public static String encode(String content) {
        return content;
    }

    public static String decode(String content) {
        return content;
    }

    public static String encodePlain(org.json.JSONObject content) {
        return content.toString();
    }

    public static String encodeSigned(org.json.JSONObject content) {
        return content.toString();
    }
}

package unnamed;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Provides utility methods for handling the XmlPullParser class.
 */
public final class XmlUtils {

    /**
     * Static helpers only, so there are no instances.
     */
    private XmlUtils() {
    }

    /**
     * Retrieves the attribute with the specified name. If no such attribute exists the null value is
     * returned.
     *
     * @param xpp  The parser from which to read the XML.
     * @param name The attribute name.
     * @return The attribute value, or null if the attribute is not defined.
     */
    public static @Nullable String getAttributeValue(XmlPullParser xpp, String name) {
        int attributeCount = xpp.getAttributeCount();
        for (int i = 0; i < attributeCount; ++i) {
            // The match is exact, including any prefix, and the first matching attribute wins.
            if (xpp.getAttributeName(i).equals(name)) {
                return xpp.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Returns whether the current tag is a start tag with the specified name.
     *
     * @param name The name to check.
     * @throws XmlPullParserException Thrown if an error occurs querying the parser.
     */
    public static boolean isStartTagNamed(XmlPullParser xpp, String name) throws XmlPullParserException {
        // isStartTag is checked first, so getName is read only on a start tag.
        return isStartTag(xpp) && xpp.getName().equals(name);
    }

    /**
     * Returns whether the current tag is an end tag.
     *
     * @throws XmlPullParserException Thrown if an error occurs querying the parser.
     */
    public static boolean isEndTag(XmlPullParser xpp) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.END_TAG;
    }

    /**
     * Returns whether the current tag is a start tag with the specified local name. The namespace
     * prefix on the tag is ignored.
     *
     * @param xpp  The parser from which to read the XML.
     * @param name The local name to check.
     * @throws XmlPullParserException Thrown if an error occurs querying the parser.
     */
    public static boolean isStartTagLocalNamed(XmlPullParser xpp, String name)
            throws XmlPullParserException {
        // Only the tag's local part is compared, so "dc:title" matches the name "title".
        return isStartTag(xpp) && stripPrefix(xpp.getName()).equals(name);
    }

    /**
     * Returns the value of the specified attribute. If no such attribute exists the null value is
     * returned. The namespace prefix for the attribute is ignored.
     *
     * @param xpp  The parser from which to read the XML.
     * @param name The attribute name.
     * @return The attribute value, or null if the attribute is not defined.
     */
    public static @Nullable String getAttributeValueIgnoringPrefix(XmlPullParser xpp, String name) {
        int attributeCount = xpp.getAttributeCount();
        for (int i = 0; i < attributeCount; ++i) {
            // The first attribute whose local part matches wins. Both "xml:lang" and "lang" match
            // "lang", so document order decides.
            if (stripPrefix(xpp.getAttributeName(i)).equals(name)) {
                return xpp.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Returns whether the current tag is an end tag with the specified name.
     *
     * @param xpp  The parser from which to read the XML.
     * @param name The name to check.
     * @throws XmlPullParserException Thrown if an error occurs querying the parser.
     */
    public static boolean isEndTagNamed(XmlPullParser xpp, String name)
            throws XmlPullParserException {
        // isEndTag is checked first, so getName is read only on an end tag.
        return isEndTag(xpp) && xpp.getName().equals(name);
    }

    /**
     * Returns whether the current tag is a start tag.
     *
     * @param xpp The parser from which to read the XML.
     * @throws XmlPullParserException Thrown if an error occurs querying the parser.
     */
    public static boolean isStartTag(XmlPullParser xpp) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.START_TAG;
    }

    /**
     * Drops everything up to the first colon: "a:b" gives "b" and "a:b:c" gives "b:c". A name
     * without a colon comes back unchanged.
     */
    private static String stripPrefix(String name) {
        int prefixSeparatorIndex = name.indexOf(':');
        return prefixSeparatorIndex == -1 ? name : name.substring(prefixSeparatorIndex + 1);
    }
}

/*
 * Holds string constants whose values are produced at run time by StringDecoder.decrypt rather
 * than written as literals. Because each initializer is a method call, none of these fields is a
 * compile-time constant, so no value is copied into the code that reads it. Each decrypt call runs
 * when its interface is first initialized. The outer interface and each of the two nested
 * interfaces are initialized separately, on the first read of one of their own fields. Reading
 * EncodedStringsB.stringEntry01 therefore runs the 27 calls in EncodedStringsB, without running
 * the ones in the outer interface.
 */
package unnamed;

public interface EncodedStrings
{
    String encodedValueA = StringDecoder.decrypt("");
    String encodedValueB = StringDecoder.decrypt("");

    interface EncodedStringsA
    {
        String encodedValue = StringDecoder.decrypt("");
    }

    interface EncodedStringsB
    {
        String stringEntry01 = StringDecoder.decrypt("");
        String stringEntry02 = StringDecoder.decrypt("");
        String stringEntry03 = StringDecoder.decrypt("");
        String stringEntry04 = StringDecoder.decrypt("");
        String stringEntry05 = StringDecoder.decrypt("");
        String stringEntry06 = StringDecoder.decrypt("");
        String stringEntry07 = StringDecoder.decrypt("");
        String stringEntry08 = StringDecoder.decrypt("");
        String stringEntry09 = StringDecoder.decrypt("");
        String stringEntry10 = StringDecoder.decrypt("");
        String stringEntry11 = StringDecoder.decrypt("");
        String stringEntry12 = StringDecoder.decrypt("");
        String stringEntry13 = StringDecoder.decrypt("");
        String stringEntry14 = StringDecoder.decrypt("");
        String stringEntry15 = StringDecoder.decrypt("");
        String stringEntry16 = StringDecoder.decrypt("");
        String stringEntry17 = StringDecoder.decrypt("");
        String stringEntry18 = StringDecoder.decrypt("");
        String stringEntry19 = StringDecoder.decrypt("");
        String stringEntry20 = StringDecoder.decrypt("");
        String stringEntry21 = StringDecoder.decrypt("");
        String stringEntry22 = StringDecoder.decrypt("");
        String stringEntry23 = StringDecoder.decrypt("");
        String stringEntry24 = StringDecoder.decrypt("");
        String stringEntry25 = StringDecoder.decrypt("");
        String stringEntry26 = StringDecoder.decrypt("");
        String stringEntry27 = StringDecoder.decrypt("");
    }
}

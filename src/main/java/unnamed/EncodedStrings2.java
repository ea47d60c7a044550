/*
 * Holds string constants whose values come from StringDecoder.decrypt at class-initialization
 * time. They sit in one top-level field and ten nested groups, next to a nested set of int codes.
 * The decrypt calls are not constant expressions, so callers do not inline these strings. Each
 * group interface is initialized on its own: the first read of any field in a group runs decrypt
 * for every field of that group, in declaration order, and touches no other group. The IntCodes
 * values are compile-time constants that callers copy in at compile time.
 */
package unnamed;

/**
 * Every field declared here or in a nested interface is implicitly public, static and final, and
 * every nested interface is implicitly public and static, so the type holds only constants and is
 * never instantiated. Names repeat across groups: text0 exists in the outer type and in each group
 * as a separate field, so it must be qualified. A class that implements two of these interfaces
 * and names text0 unqualified fails to compile as ambiguous.
 */
public interface EncodedStrings2 {
    /**
     * Set when EncodedStrings2 itself is initialized, which happens on the first read of this
     * field. Initializing the outer interface does not initialize any nested group, and reading a
     * group field does not initialize the outer interface.
     */
    String text0 = StringDecoder.decrypt("");

    /**
     * Four fields, text0 to text3, decrypted one after another in textual order when the group is
     * first initialized. The explicit final only restates what the interface already implies.
     */
    interface EncodedStringsGroupA {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
    }

    /**
     * Eight fields, text0 to text7. If decrypt throws while this group is being initialized, the
     * first access fails with ExceptionInInitializerError. Every later access fails with
     * NoClassDefFoundError, so no field of the group is usable after that, not even ones decrypted
     * before the failure.
     */
    interface EncodedStringsGroupB {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
        final String text4 = StringDecoder.decrypt("");
        final String text5 = StringDecoder.decrypt("");
        final String text6 = StringDecoder.decrypt("");
        final String text7 = StringDecoder.decrypt("");
    }

    /**
     * Three fields, text0 to text2, produced the same way. Reading any one of them decrypts all
     * three.
     */
    interface EncodedStringsGroupC {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
    }

    /**
     * Five fields, text0 to text4. Reordering these lines changes only the order of the decrypt
     * calls, not which value each name receives, because every call has its own argument.
     */
    interface EncodedStringsGroupD {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
        final String text4 = StringDecoder.decrypt("");
    }

    /**
     * Four fields, text0 to text3. Indexes restart at zero in every group, so a name alone does
     * not identify a value without its group.
     */
    interface EncodedStringsGroupE {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
    }

    /**
     * Four fields, text0 to text3, initialized together on first use of any of them, independently
     * of group E with the same field names.
     */
    interface EncodedStringsGroupF {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
    }

    /**
     * Sixteen fields, text0 to text15. All sixteen decrypt calls run on the first read of any one
     * field, so the first access costs more than later ones, which only read the stored string.
     */
    interface EncodedStringsGroupG {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
        final String text4 = StringDecoder.decrypt("");
        final String text5 = StringDecoder.decrypt("");
        final String text6 = StringDecoder.decrypt("");
        final String text7 = StringDecoder.decrypt("");
        final String text8 = StringDecoder.decrypt("");
        final String text9 = StringDecoder.decrypt("");
        final String text10 = StringDecoder.decrypt("");
        final String text11 = StringDecoder.decrypt("");
        final String text12 = StringDecoder.decrypt("");
        final String text13 = StringDecoder.decrypt("");
        final String text14 = StringDecoder.decrypt("");
        final String text15 = StringDecoder.decrypt("");
    }

    /**
     * The largest group, with 144 fields, text0 to text143. The first read of any field runs all
     * 144 decrypt calls before returning, so the whole one-time cost lands on that first access.
     * Adding a field appends one more call to that initialization.
     */
    interface EncodedStringsGroupH {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
        final String text4 = StringDecoder.decrypt("");
        final String text5 = StringDecoder.decrypt("");
        final String text6 = StringDecoder.decrypt("");
        final String text7 = StringDecoder.decrypt("");
        final String text8 = StringDecoder.decrypt("");
        final String text9 = StringDecoder.decrypt("");
        final String text10 = StringDecoder.decrypt("");
        final String text11 = StringDecoder.decrypt("");
        final String text12 = StringDecoder.decrypt("");
        final String text13 = StringDecoder.decrypt("");
        final String text14 = StringDecoder.decrypt("");
        final String text15 = StringDecoder.decrypt("");
        final String text16 = StringDecoder.decrypt("");
        final String text17 = StringDecoder.decrypt("");
        final String text18 = StringDecoder.decrypt("");
        final String text19 = StringDecoder.decrypt("");
        final String text20 = StringDecoder.decrypt("");
        final String text21 = StringDecoder.decrypt("");
        final String text22 = StringDecoder.decrypt("");
        final String text23 = StringDecoder.decrypt("");
        final String text24 = StringDecoder.decrypt("");
        final String text25 = StringDecoder.decrypt("");
        final String text26 = StringDecoder.decrypt("");
        final String text27 = StringDecoder.decrypt("");
        final String text28 = StringDecoder.decrypt("");
        final String text29 = StringDecoder.decrypt("");
        final String text30 = StringDecoder.decrypt("");
        final String text31 = StringDecoder.decrypt("");
        final String text32 = StringDecoder.decrypt("");
        final String text33 = StringDecoder.decrypt("");
        final String text34 = StringDecoder.decrypt("");
        final String text35 = StringDecoder.decrypt("");
        final String text36 = StringDecoder.decrypt("");
        final String text37 = StringDecoder.decrypt("");
        final String text38 = StringDecoder.decrypt("");
        final String text39 = StringDecoder.decrypt("");
        final String text40 = StringDecoder.decrypt("");
        final String text41 = StringDecoder.decrypt("");
        final String text42 = StringDecoder.decrypt("");
        final String text43 = StringDecoder.decrypt("");
        final String text44 = StringDecoder.decrypt("");
        final String text45 = StringDecoder.decrypt("");
        final String text46 = StringDecoder.decrypt("");
        final String text47 = StringDecoder.decrypt("");
        final String text48 = StringDecoder.decrypt("");
        final String text49 = StringDecoder.decrypt("");
        final String text50 = StringDecoder.decrypt("");
        final String text51 = StringDecoder.decrypt("");
        final String text52 = StringDecoder.decrypt("");
        final String text53 = StringDecoder.decrypt("");
        final String text54 = StringDecoder.decrypt("");
        final String text55 = StringDecoder.decrypt("");
        final String text56 = StringDecoder.decrypt("");
        final String text57 = StringDecoder.decrypt("");
        final String text58 = StringDecoder.decrypt("");
        final String text59 = StringDecoder.decrypt("");
        final String text60 = StringDecoder.decrypt("");
        final String text61 = StringDecoder.decrypt("");
        final String text62 = StringDecoder.decrypt("");
        final String text63 = StringDecoder.decrypt("");
        final String text64 = StringDecoder.decrypt("");
        final String text65 = StringDecoder.decrypt("");
        final String text66 = StringDecoder.decrypt("");
        final String text67 = StringDecoder.decrypt("");
        final String text68 = StringDecoder.decrypt("");
        final String text69 = StringDecoder.decrypt("");
        final String text70 = StringDecoder.decrypt("");
        final String text71 = StringDecoder.decrypt("");
        final String text72 = StringDecoder.decrypt("");
        final String text73 = StringDecoder.decrypt("");
        final String text74 = StringDecoder.decrypt("");
        final String text75 = StringDecoder.decrypt("");
        final String text76 = StringDecoder.decrypt("");
        final String text77 = StringDecoder.decrypt("");
        final String text78 = StringDecoder.decrypt("");
        final String text79 = StringDecoder.decrypt("");
        final String text80 = StringDecoder.decrypt("");
        final String text81 = StringDecoder.decrypt("");
        final String text82 = StringDecoder.decrypt("");
        final String text83 = StringDecoder.decrypt("");
        final String text84 = StringDecoder.decrypt("");
        final String text85 = StringDecoder.decrypt("");
        final String text86 = StringDecoder.decrypt("");
        final String text87 = StringDecoder.decrypt("");
        final String text88 = StringDecoder.decrypt("");
        final String text89 = StringDecoder.decrypt("");
        final String text90 = StringDecoder.decrypt("");
        final String text91 = StringDecoder.decrypt("");
        final String text92 = StringDecoder.decrypt("");
        final String text93 = StringDecoder.decrypt("");
        final String text94 = StringDecoder.decrypt("");
        final String text95 = StringDecoder.decrypt("");
        final String text96 = StringDecoder.decrypt("");
        final String text97 = StringDecoder.decrypt("");
        final String text98 = StringDecoder.decrypt("");
        final String text99 = StringDecoder.decrypt("");
        final String text100 = StringDecoder.decrypt("");
        final String text101 = StringDecoder.decrypt("");
        final String text102 = StringDecoder.decrypt("");
        final String text103 = StringDecoder.decrypt("");
        final String text104 = StringDecoder.decrypt("");
        final String text105 = StringDecoder.decrypt("");
        final String text106 = StringDecoder.decrypt("");
        final String text107 = StringDecoder.decrypt("");
        final String text108 = StringDecoder.decrypt("");
        final String text109 = StringDecoder.decrypt("");
        final String text110 = StringDecoder.decrypt("");
        final String text111 = StringDecoder.decrypt("");
        final String text112 = StringDecoder.decrypt("");
        final String text113 = StringDecoder.decrypt("");
        final String text114 = StringDecoder.decrypt("");
        final String text115 = StringDecoder.decrypt("");
        final String text116 = StringDecoder.decrypt("");
        final String text117 = StringDecoder.decrypt("");
        final String text118 = StringDecoder.decrypt("");
        final String text119 = StringDecoder.decrypt("");
        final String text120 = StringDecoder.decrypt("");
        final String text121 = StringDecoder.decrypt("");
        final String text122 = StringDecoder.decrypt("");
        final String text123 = StringDecoder.decrypt("");
        final String text124 = StringDecoder.decrypt("");
        final String text125 = StringDecoder.decrypt("");
        final String text126 = StringDecoder.decrypt("");
        final String text127 = StringDecoder.decrypt("");
        final String text128 = StringDecoder.decrypt("");
        final String text129 = StringDecoder.decrypt("");
        final String text130 = StringDecoder.decrypt("");
        final String text131 = StringDecoder.decrypt("");
        final String text132 = StringDecoder.decrypt("");
        final String text133 = StringDecoder.decrypt("");
        final String text134 = StringDecoder.decrypt("");
        final String text135 = StringDecoder.decrypt("");
        final String text136 = StringDecoder.decrypt("");
        final String text137 = StringDecoder.decrypt("");
        final String text138 = StringDecoder.decrypt("");
        final String text139 = StringDecoder.decrypt("");
        final String text140 = StringDecoder.decrypt("");
        final String text141 = StringDecoder.decrypt("");
        final String text142 = StringDecoder.decrypt("");
        final String text143 = StringDecoder.decrypt("");
    }

    /**
     * Twenty-seven fields, text0 to text26. Like the other groups, its initialization runs at most
     * once per class loader, and the JVM makes concurrent first readers wait until it finishes.
     */
    interface EncodedStringsGroupI {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
        final String text4 = StringDecoder.decrypt("");
        final String text5 = StringDecoder.decrypt("");
        final String text6 = StringDecoder.decrypt("");
        final String text7 = StringDecoder.decrypt("");
        final String text8 = StringDecoder.decrypt("");
        final String text9 = StringDecoder.decrypt("");
        final String text10 = StringDecoder.decrypt("");
        final String text11 = StringDecoder.decrypt("");
        final String text12 = StringDecoder.decrypt("");
        final String text13 = StringDecoder.decrypt("");
        final String text14 = StringDecoder.decrypt("");
        final String text15 = StringDecoder.decrypt("");
        final String text16 = StringDecoder.decrypt("");
        final String text17 = StringDecoder.decrypt("");
        final String text18 = StringDecoder.decrypt("");
        final String text19 = StringDecoder.decrypt("");
        final String text20 = StringDecoder.decrypt("");
        final String text21 = StringDecoder.decrypt("");
        final String text22 = StringDecoder.decrypt("");
        final String text23 = StringDecoder.decrypt("");
        final String text24 = StringDecoder.decrypt("");
        final String text25 = StringDecoder.decrypt("");
        final String text26 = StringDecoder.decrypt("");
    }

    /**
     * Twenty-five fields, text0 to text24, initialized together on the first read of any one of
     * them and independently of every other group.
     */
    interface EncodedStringsGroupJ {
        final String text0 = StringDecoder.decrypt("");
        final String text1 = StringDecoder.decrypt("");
        final String text2 = StringDecoder.decrypt("");
        final String text3 = StringDecoder.decrypt("");
        final String text4 = StringDecoder.decrypt("");
        final String text5 = StringDecoder.decrypt("");
        final String text6 = StringDecoder.decrypt("");
        final String text7 = StringDecoder.decrypt("");
        final String text8 = StringDecoder.decrypt("");
        final String text9 = StringDecoder.decrypt("");
        final String text10 = StringDecoder.decrypt("");
        final String text11 = StringDecoder.decrypt("");
        final String text12 = StringDecoder.decrypt("");
        final String text13 = StringDecoder.decrypt("");
        final String text14 = StringDecoder.decrypt("");
        final String text15 = StringDecoder.decrypt("");
        final String text16 = StringDecoder.decrypt("");
        final String text17 = StringDecoder.decrypt("");
        final String text18 = StringDecoder.decrypt("");
        final String text19 = StringDecoder.decrypt("");
        final String text20 = StringDecoder.decrypt("");
        final String text21 = StringDecoder.decrypt("");
        final String text22 = StringDecoder.decrypt("");
        final String text23 = StringDecoder.decrypt("");
        final String text24 = StringDecoder.decrypt("");
    }

    /**
     * Compile-time constant ints, unlike the string groups. The compiler copies each value into
     * every class that uses it, so reading one never initializes IntCodes, and a changed value
     * takes effect only after the users are recompiled. The declaration order is not numeric, but
     * each name matches its value, and 0 through 6 each appear exactly once.
     */
    interface IntCodes {
        final int code0 = 0;
        final int code5 = 5;
        final int code2 = 2;
        final int code6 = 6;
        final int code1 = 1;
        final int code3 = 3;
        final int code4 = 4;
    }
}

/*
 * Collects shared constants in nested interfaces: String values that StringDecoder.decrypt
 * produces at class initialization, the platform path separator, and many small sets of int codes.
 * Every field in an interface is implicitly public, static and final, so callers read them by name
 * and nothing here can be reassigned. The int fields are compile-time constants, which javac
 * copies into each class that uses them. The String fields instead run a decode call when their
 * own interface is first initialized. There are no methods, so no call order applies.
 */
package unnamed;

import java.io.File;

/**
 * Nested interfaces are static members, so each one is initialized on its own. Using Constants3
 * alone does not run the decode calls inside TextGroup0 through TextGroup8; a group's calls run
 * the first time one of its String fields is read.
 */
public interface Constants3 {
	/**
	 * This value comes from StringDecoder.decrypt when Constants3 is initialized. That call is not
	 * a constant expression, so the result is never inlined into callers. An exception thrown
	 * while decoding surfaces as an ExceptionInInitializerError on first use of the interface.
	 */
	String EMPTY_TEXT_1 = StringDecoder.decrypt("");
	String EMPTY_TEXT_2 = StringDecoder.decrypt("");
	/**
	 * File.separator depends on the platform the JVM runs on, so paths joined with it differ
	 * between systems. It is read at initialization, not fixed at compile time.
	 */
	String FILE_SEPARATOR = File.separator;

	/**
	 * Field names repeat from group to group. Each value is therefore reached through its group
	 * name, as in TextGroup0.TEXT_1.
	 */
	interface TextGroup0 {
		String TEXT_1 = StringDecoder.decrypt("");
		String TEXT_2 = StringDecoder.decrypt("");
	}

	/**
	 * Each CodeGroup field is a compile-time int constant, so callers embed the number itself.
	 * Changing a value here does not reach classes that are already compiled until they are
	 * rebuilt.
	 */
	interface CodeGroup1 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
	}

	interface TextGroup2 {
		String TEXT_1 = StringDecoder.decrypt("");
		String TEXT_2 = StringDecoder.decrypt("");
	}

	interface CodeGroup2 {
		int CODE_1 = 1;
		int CODE_2 = 2;
	}

	interface CodeGroup3 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
	}

	interface CodeGroup4 {
		int CODE_1 = 1;
	}

	interface CodeGroup5 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
	}

	/**
	 * Field names match their values, but fields are not declared in numeric order. This group
	 * jumps from 6 to 9, so code should not rely on declaration order or on the values being
	 * contiguous.
	 */
	interface CodeGroup6 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_9 = 9;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup7 {
		int CODE_1 = 1;
		int CODE_12 = 12;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_8 = 8;
	}

	interface CodeGroup8 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_12 = 12;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup9 {
		int CODE_1 = 1;
		int CODE_10 = 10;
		int CODE_3 = 3;
		int CODE_8 = 8;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_9 = 9;
	}

	interface CodeGroup10 {
		int CODE_1 = 1;
		int CODE_4 = 4;
		int CODE_2 = 2;
	}

	interface CodeGroup11 {
		int CODE_1 = 1;
		int CODE_12 = 12;
		int CODE_4 = 4;
		int CODE_2 = 2;
		int CODE_8 = 8;
		int CODE_9 = 9;
	}

	interface CodeGroup12 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_5 = 5;
		int CODE_3 = 3;
		@Deprecated
		int CODE_NEG1 = -1;
		int CODE_2 = 2;
		int CODE_4 = 4;
	}

	interface CodeGroup13 {
		int CODE_1 = 1;
		int CODE_9 = 9;
		int CODE_4 = 4;
		int CODE_12 = 12;
		int CODE_2 = 2;
		int CODE_5 = 5;
		int CODE_8 = 8;
	}

	interface CodeGroup14 {
		int CODE_1 = 1;
		int CODE_8 = 8;
		int CODE_6 = 6;
	}

	interface CodeGroup15 {
		int CODE_1 = 1;
		int CODE_4 = 4;
		int CODE_2 = 2;
	}

	interface CodeGroup16 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_7 = 7;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface TextGroup3 {
		String TEXT_1 = StringDecoder.decrypt("");
		String TEXT_2 = StringDecoder.decrypt("");
		String TEXT_3 = StringDecoder.decrypt("");
		String TEXT_4 = StringDecoder.decrypt("");
	}

	interface TextGroup4 {
		String TEXT_1 = StringDecoder.decrypt("");
		String TEXT_2 = StringDecoder.decrypt("");
		String TEXT_3 = StringDecoder.decrypt("");
	}

	interface CodeGroup17 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
	}

	/**
	 * This is the only group that defines a code of 0; the other groups start at -1, 1, 2 or 3.
	 */
	interface CodeGroup18 {
		int CODE_0 = 0;
		int CODE_1 = 1;
	}

	interface CodeGroup19 {
		int CODE_1 = 1;
		int CODE_8 = 8;
		int CODE_4 = 4;
		int CODE_3 = 3;
		int CODE_5 = 5;
		int CODE_6 = 6;
	}

	interface CodeGroup20 {
		int CODE_1 = 1;
	}

	interface CodeGroup21 {
		int CODE_1 = 1;
	}

	interface CodeGroup22 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
	}

	interface CodeGroup23 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_7 = 7;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup24 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
	}

	interface CodeGroup25 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup26 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
	}

	interface CodeGroup27 {
		int CODE_1 = 1;
		int CODE_12 = 12;
		int CODE_6 = 6;
		int CODE_13 = 13;
		int CODE_11 = 11;
		int CODE_3 = 3;
		int CODE_7 = 7;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
		int CODE_9 = 9;
		int CODE_10 = 10;
	}

	interface CodeGroup28 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
	}

	interface CodeGroup29 {
		int CODE_1 = 1;
		int CODE_7 = 7;
		int CODE_3 = 3;
		int CODE_6 = 6;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup30 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup31 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup32 {
		int CODE_1 = 1;
		int CODE_6 = 6;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}

	interface CodeGroup33 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
	}

	interface CodeGroup34 {
		int CODE_1 = 1;
		int CODE_2 = 2;
	}

	interface CodeGroup35 {
		int CODE_1 = 1;
		int CODE_3 = 3;
		int CODE_2 = 2;
		int CODE_4 = 4;
		int CODE_5 = 5;
	}
	interface CodeGroup36 {
        int CODE_1 = 1;
        int CODE_10 = 10;
        int CODE_5 = 5;
        int CODE_11 = 11;
        int CODE_9 = 9;
        @Deprecated
        int CODE_3 = 3;
        int CODE_6 = 6;
        int CODE_2 = 2;
        int CODE_4 = 4;
        /**
         * CODE_52 holds 5, the same value as CODE_5 above. Comparisons by value cannot tell the
         * two apart, and one switch cannot list both as separate case labels.
         */
        @Deprecated
        int CODE_52 = 5;
        @Deprecated
        int CODE_7 = 7;
        int CODE_8 = 8;
    }
	/**
	 * This group has no code 1; its lowest value is 2 and its highest is 18.
	 */
	interface CodeGroup37 {
        int CODE_2 = 2;
        int CODE_12 = 12;
        int CODE_6 = 6;
        int CODE_15 = 15;
        int CODE_14 = 14;
        int CODE_18 = 18;
        int CODE_13 = 13;
        int CODE_11 = 11;
        @Deprecated
        int CODE_9 = 9;
        @Deprecated
        int CODE_7 = 7;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_8 = 8;
        int CODE_10 = 10;
    }
	/**
	 * Values run from 1 to 29 with gaps, for example no 3, 9 or 10. A lookup indexed directly by
	 * code would need 30 slots to hold them.
	 */
	interface CodeGroup38 {
        int CODE_1 = 1;
        int CODE_16 = 16;
        int CODE_7 = 7;
        int CODE_21 = 21;
        int CODE_20 = 20;
        int CODE_26 = 26;
        int CODE_25 = 25;
        int CODE_23 = 23;
        int CODE_17 = 17;
        int CODE_15 = 15;
        int CODE_27 = 27;
        int CODE_29 = 29;
        int CODE_4 = 4;
        int CODE_22 = 22;
        int CODE_2 = 2;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_8 = 8;
        int CODE_12 = 12;
    }

	/**
	 * The lowest code in this group is 3 and the highest is 23.
	 */
	interface CodeGroup39 {
        int CODE_3 = 3;
        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_23 = 23;
        int CODE_12 = 12;
        int CODE_6 = 6;
        int CODE_9 = 9;
        int CODE_5 = 5;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_10 = 10;
        int CODE_11 = 11;
    }


	/**
	 * TextGroup5 holds 27 decoded texts, and TEXT_3 is deprecated. All 27 decode calls run
	 * together the first time any field of this group is read.
	 */
	interface TextGroup5 {
        String TEXT_1 = StringDecoder.decrypt("");
        String TEXT_2 = StringDecoder.decrypt("");
        @Deprecated
        String TEXT_3 = StringDecoder.decrypt("");
        String TEXT_4 = StringDecoder.decrypt("");
        String TEXT_5 = StringDecoder.decrypt("");
        String TEXT_6 = StringDecoder.decrypt("");
        String TEXT_7 = StringDecoder.decrypt("");
        String TEXT_8 = StringDecoder.decrypt("");
        String TEXT_9 = StringDecoder.decrypt("");
        String TEXT_10 = StringDecoder.decrypt("");
        String TEXT_11 = StringDecoder.decrypt("");
        String TEXT_12 = StringDecoder.decrypt("");
        String TEXT_13 = StringDecoder.decrypt("");
        String TEXT_14 = StringDecoder.decrypt("");
        String TEXT_15 = StringDecoder.decrypt("");
        String TEXT_16 = StringDecoder.decrypt("");
        String TEXT_17 = StringDecoder.decrypt("");
        String TEXT_18 = StringDecoder.decrypt("");
        String TEXT_19 = StringDecoder.decrypt("");
        String TEXT_20 = StringDecoder.decrypt("");
        String TEXT_21 = StringDecoder.decrypt("");
        String TEXT_22 = StringDecoder.decrypt("");
        String TEXT_23 = StringDecoder.decrypt("");
        String TEXT_24 = StringDecoder.decrypt("");
        String TEXT_25 = StringDecoder.decrypt("");
        String TEXT_26 = StringDecoder.decrypt("");
        String TEXT_27 = StringDecoder.decrypt("");
    }

	interface TextGroup6 {
        String TEXT_1 = StringDecoder.decrypt("");
        String TEXT_2 = StringDecoder.decrypt("");
    }

	interface TextGroup7 {
        String TEXT_1 = StringDecoder.decrypt("");
        String TEXT_2 = StringDecoder.decrypt("");
    }

	/**
	 * These 18 values are decoded together on the first use of TextGroup8, independent of when the
	 * other text groups are initialized.
	 */
	interface TextGroup8 {
        String TEXT_1 = StringDecoder.decrypt("");
        String TEXT_2 = StringDecoder.decrypt("");
        String TEXT_3 = StringDecoder.decrypt("");
        String TEXT_4 = StringDecoder.decrypt("");
        String TEXT_5 = StringDecoder.decrypt("");
        String TEXT_6 = StringDecoder.decrypt("");
        String TEXT_7 = StringDecoder.decrypt("");
        String TEXT_8 = StringDecoder.decrypt("");
        String TEXT_9 = StringDecoder.decrypt("");
        String TEXT_10 = StringDecoder.decrypt("");
        String TEXT_11 = StringDecoder.decrypt("");
        String TEXT_12 = StringDecoder.decrypt("");
        String TEXT_13 = StringDecoder.decrypt("");
        String TEXT_14 = StringDecoder.decrypt("");
        String TEXT_15 = StringDecoder.decrypt("");
        String TEXT_16 = StringDecoder.decrypt("");
        String TEXT_17 = StringDecoder.decrypt("");
        String TEXT_18 = StringDecoder.decrypt("");
    }
}

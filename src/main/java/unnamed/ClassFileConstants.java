/*
 * Collects int codes and class-file attribute names as public static constants in a class that
 * cannot be instantiated. Implementing ASM's Opcodes brings its constants into scope, and a name
 * declared here that Opcodes also declares hides the inherited one when read through this class.
 * The int values are plain literals, not computed from Opcodes. Two names with the same number
 * cannot be told apart by any code that reads them.
 */
package unnamed;

import org.objectweb.asm.Opcodes;

/**
 * Numeric codes and attribute names used when handling class files.
 */
public final class ClassFileConstants implements Opcodes {
    /**
     * Same value, 33, as ACC_STATIC_FLAG, and it sets more than one bit (33 is 32 + 1). A test
     * with & is therefore non-zero when either bit is present, while == needs both.
     */
    public static final int ACC_PUBLIC_FLAG = 33;

    /**
     * Sets a single bit that none of 32, 33 or 37 uses, so OR-ing it with them still lets each be
     * recovered with &.
     */
    public static final int ACC_RECORD_FLAG = 0x40000;
    /**
     * Opcodes also declares this name, so ClassFileConstants.ACC_SYNCHRONIZED always reads the
     * literal here.
     */
    public static final int ACC_SYNCHRONIZED = 32;
    public static final int ACC_STATIC_FLAG = 33;
    /**
     * 37 is 32 + 4 + 1, so it overlaps both 32 and 33. A mask test against it also succeeds for
     * values that carry only those flags.
     */
    public static final int ACC_NATIVE_FLAG = 37;

    /**
     * Shares the value 20 with OPCODE_ICONST_EXT, so a switch cannot have a separate case for
     * each. These two are the only OPCODE_ names here with equal values.
     */
    public static final int OPCODE_ICONST_0 = 20;

    public static final int OPCODE_ICONST_EXT = 20;

    /**
     * The OPCODE_ values fall into two bands, 19 to 78 and 196 to 220.
     */
    public static final int OPCODE_LCONST_EXT = 61;
    public static final int OPCODE_BIPUSH_EXT = 34;
    public static final int OPCODE_ILOAD_EXT = 19;
    public static final int OPCODE_DLOAD_EXT = 68;
    public static final int OPCODE_FLOAD_EXT = 71;
    public static final int OPCODE_FLOAD_EXT2 = 36;
    public static final int OPCODE_ALOAD_EXT = 219;
    public static final int OPCODE_ILOAD_0 = 30;
    public static final int OPCODE_ILOAD_1 = 29;
    public static final int OPCODE_FLOAD_2 = 26;
    public static final int OPCODE_ILOAD_3 = 27;
    public static final int OPCODE_LLOAD_EXT = 66;
    public static final int OPCODE_FLOAD_0 = 69;
    public static final int OPCODE_FLOAD_3 = 31;
    public static final int OPCODE_DLOAD_0 = 35;
    public static final int OPCODE_ALOAD_0 = 28;
    public static final int OPCODE_ALOAD_1 = 43;
    public static final int OPCODE_ALOAD_2 = 40;
    public static final int OPCODE_ALOAD_3 = 62;
    public static final int OPCODE_AALOAD_EXT = 202;
    public static final int OPCODE_LSTORE_0 = 38;
    public static final int OPCODE_ISTORE_0 = 60;
    public static final int OPCODE_IINC_EXT = 59;

    public static final int OPCODE_LSTORE_1 = 39;

    public static final int OPCODE_LSTORE_2 = 41;

    public static final int OPCODE_LSTORE_3 = 45;

    public static final int OPCODE_FSTORE_EXT = 78;
    public static final int OPCODE_FSTORE_EXT2 = 70;
    public static final int OPCODE_FSTORE_2 = 72;
    public static final int OPCODE_FSTORE_3 = 64;
    public static final int OPCODE_DSTORE_0 = 65;
    public static final int OPCODE_DSTORE_1 = 74;
    public static final int OPCODE_DSTORE_2 = 49;
    public static final int OPCODE_DSTORE_3 = 63;

    public static final int OPCODE_ASTORE_0 = 42;

    public static final int OPCODE_ASTORE_1 = 44;

    public static final int OPCODE_ASTORE_3 = 73;
    public static final int OPCODE_STORE_EXT = 217;
    public static final int OPCODE_ASTORE_EXT = 216;
    public static final int OPCODE_DUP_EXT = 220;
    public static final int OPCODE_ISHL_EXT = 209;
    public static final int OPCODE_IFEQ_EXT = 211;
    public static final int OPCODE_IFNE_EXT = 207;
    public static final int OPCODE_IFNULL_EXT = 205;
    public static final int OPCODE_ISTORE_3 = 67;

    public static final int OPCODE_ISTORE_EXT = 210;

    public static final int OPCODE_ISTORE_1 = 75;

    public static final int OPCODE_ISTORE_2 = 214;

    public static final int OPCODE_IF_ICMPNE_EXT = 206;

    public static final int OPCODE_IF_ICMPLE_EXT = 213;

    public static final int OPCODE_IF_ACMPNE_EXT = 215;

    public static final int OPCODE_RET_EXT = 218;
    public static final int OPCODE_SWITCH_EXT = 212;
    public static final int OPCODE_LOAD_EXT = 208;
    public static final int OPCODE_LDC_W_EXT = 196;
    public static final int OPCODE_GOTO_W_EXT = 200;
    public static final int OPCODE_JSR_W = 201;
    public static final int OPCODE_IFNONNULL_EXT = 203;
    public static final int OPCODE_ILOAD_EXT2 = 204;
    public static final int OPCODE_ASTORE_EXT2 = 77;
    public static final int OPCODE_ASTORE_EXT3 = 76;
    /**
     * Every OPCODE_ value above is below 256, so an array of this size can be indexed by any of
     * them.
     */
    public static final int OPCODE_IMPLICIT_MAX = 256;

    /********************
     * Attribute names.
     */
    public static final String CONSTANT_VALUE_ATTRIBUTE = "ConstantValue";
    /**
     * Like the name above, each attribute string must match the class-file format's spelling
     * exactly, because attributes are identified by their name string.
     */
    public static final String CODE_ATTRIBUTE = "Code";
    public static final String STACK_MAP_TABLE_ATTRIBUTE = "StackMapTable";
    public static final String EXCEPTIONS_ATTRIBUTE = "Exceptions";
    public static final String INNER_CLASSES_ATTRIBUTE = "InnerClasses";
    public static final String ENCLOSING_METHOD_ATTRIBUTE = "EnclosingMethod";
    public static final String SYNTHETIC_ATTRIBUTE = "Synthetic";
    public static final String SIGNATURE_ATTRIBUTE = "Signature";
    public static final String MODULE_ATTRIBUTE = "Module";
    public static final String MODULE_PACKAGES_ATTRIBUTE = "ModulePackages";
    public static final String MODULE_MAIN_CLASS_ATTRIBUTE = "ModuleMainClass";
    public static final String SOURCE_FILE_ATTRIBUTE = "SourceFile";
    public static final String SOURCE_DEBUG_EXTENSION_ATTRIBUTE = "SourceDebugExtension";
    public static final String LINE_NUMBER_TABLE_ATTRIBUTE = "LineNumberTable";
    public static final String LOCAL_VARIABLE_TABLE_ATTRIBUTE = "LocalVariableTable";
    public static final String LOCAL_VARIABLE_TYPE_TABLE_ATTRIBUTE = "LocalVariableTypeTable";
    public static final String DEPRECATED_ATTRIBUTE = "Deprecated";
    public static final String RUNTIME_VISIBLE_ANNOTATIONS_ATTRIBUTE = "RuntimeVisibleAnnotations";
    public static final String RUNTIME_INVISIBLE_ANNOTATIONS_ATTRIBUTE = "RuntimeInvisibleAnnotations";
    public static final String RUNTIME_VISIBLE_PARAMETER_ANNOTATIONS_ATTRIBUTE = "RuntimeVisibleParameterAnnotations";
    public static final String RUNTIME_INVISIBLE_PARAMETER_ANNOTATIONS_ATTRIBUTE = "RuntimeInvisibleParameterAnnotations";
    public static final String RUNTIME_VISIBLE_TYPE_ANNOTATIONS_ATTRIBUTE = "RuntimeVisibleTypeAnnotations";
    public static final String RUNTIME_INVISIBLE_TYPE_ANNOTATIONS_ATTRIBUTE = "RuntimeInvisibleTypeAnnotations";
    public static final String ANNOTATION_DEFAULT_ATTRIBUTE = "AnnotationDefault";
    public static final String BOOTSTRAP_METHODS_ATTRIBUTE = "BootstrapMethods";
    public static final String METHOD_PARAMETERS_ATTRIBUTE = "MethodParameters";
    public static final String NEST_HOST_ATTRIBUTE = "NestHost";
    public static final String NEST_MEMBERS_ATTRIBUTE = "NestMembers";

    /**
     * Private, and together with final this leaves the class usable only as a holder of static
     * constants.
     */
    private ClassFileConstants() {
    }

}

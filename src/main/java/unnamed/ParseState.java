/*
 * A mutable holder of public fields with no methods, typed with ASM's Label, TypePath and
 * Attribute; any code holding an instance can change every field directly.
 */
package unnamed;

import org.objectweb.asm.Attribute;
import org.objectweb.asm.Label;
import org.objectweb.asm.TypePath;

/**
 * Arrays start null and ints zero until a user assigns them.
 */
public final class ParseState {
    public int flags;
    public String label;
    public int size;
    public int index;
    public int count;
    public Object[] constants;
    public Object[] values;
    public Label[] attributes;
    public Label[] children;
    public Label[] entries;
    public String text;
    public char[] chars;
    public int offsets[];
    public int position;
    public int depth;
    public int line;
    public int column;
    public TypePath scope;
    public Attribute[] elements;
}

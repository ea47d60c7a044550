package unnamed;

public final class ParseState {
    public int flags;
    public String label;
    public int size;
    public int index;
    public int count;
    public Object[] constants;
    public Object[] values;
    public CodeLabel[] attributes;
    public CodeLabel[] children;
    public CodeLabel[] entries;
    public String text;
    public char[] chars;
    public int offsets[];
    public int position;
    public int depth;
    public int line;
    public int column;
    public ParseState2 scope;
    public Attribute2[] elements;
}

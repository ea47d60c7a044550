/*
 * Reads a Git notes tree into a NoteMap, one entry at a time from the TreeCursor base. parseTree
 * sets aside leading entries until it meets the first that is either a full hex note name or a
 * two-hex-digit subtree. It then hands the rest of the tree to readLeaves or readFanout. Entries
 * of neither shape go through addEntry into a linked list that finish attaches to the map.
 */
package unnamed;

import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.NonNoteEntry;

/**
 * 分支笔记解析器
 * 用于Git笔记的树结构解析
 */
public final class FanoutNoteParser extends TreeCursor {

    // 缩写前缀的长度
    private final int abbrevLength;

    /**
     * 路径数据在缓冲区中的起始偏移
     */
    private final int prefixOffset;

    /**
     * 非笔记条目链表
     */
    private NonNoteEntry firstEntry;

    private NonNoteEntry lastEntry;

    private FanoutNoteParser(AbbreviatedObjectId prefix, ObjectReader reader,
                             ObjectId treeId) throws IncorrectObjectTypeException, IOException {
        super(StringBytes.toBytes(prefix.name()), reader, treeId);
        abbrevLength = prefix.length();
        // With a prefix such as "ab" (length 2), prefixOffset is 1, and the overlapping arraycopy
        // moves its bytes from buffer[0..1] to buffer[1..2]. An empty prefix leaves the buffer
        // untouched.
        prefixOffset = abbrevLength > 0 ? 1 : 0; // 有前缀时预留首字节
        if (prefixOffset > 0) {
            System.arraycopy(buffer, 0, buffer, prefixOffset, abbrevLength);
        }
    }

    public static NoteMap parse(AbbreviatedObjectId prefix, ObjectId treeId,
                                ObjectReader reader) throws IOException {
        return new FanoutNoteParser(prefix, reader, treeId).finish();
    }

    private boolean matchesEncoding() {
        return FileMode.TREE.equals(mode);
    }

    private boolean tryCopyEntry(ObjectWriter writer) {
        // A note name is complete when the path ends exactly 40 bytes past prefixOffset; with
        // prefix "ab" that means entryEnd 41. An ArrayIndexOutOfBoundsException from the writer
        // counts as no match, so the entry goes to addEntry.
        if (entryEnd == prefixOffset + Constants.OBJECT_ID_STRING_LENGTH) {
            try {
                writer.write(buffer, prefixOffset);
                return true;
            } catch (ArrayIndexOutOfBoundsException e) {
                // 忽略异常
            }
        }
        return false;
    }

    private boolean allHexDigits() {
        try {
            for (int p = entryStart; p < entryEnd; p++) {
                // parseHexInt4 throws ArrayIndexOutOfBoundsException for any byte that isn't a hex
                // digit, which is how a non-hex name is detected.
                RawParseUtils.parseHexInt4(buffer[p]);
            }
            return true;
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    private LeafBucket readFanout() {
        final LeafBucket r = new LeafBucket(abbrevLength);
        while (!eof()) {
            int firstChar = readHexByte();
            if (firstChar >= 0) {
                // Each two-hex-digit subtree is stored under its byte value together with its tree
                // id.
                r.put(firstChar, objectId());
            } else {
                addEntry();
            }
            skip(1);
        }
        return r;
    }

    private FanoutBucket readLeaves() {
        FanoutBucket r = new FanoutBucket(abbrevLength);
        ObjectWriter writer = new ObjectWriter();
        while (!eof()) {
            if (tryCopyEntry(writer)) {
                r.put(writer, objectId());
            } else {
                addEntry();
            }
            skip(1);
        }
        return r;
    }

    private void addEntry() {
        ObjectId id = objectId();
        EntryType type = entryType();
        byte[] path = new byte[entryLength()];
        readInto(path, 0);
        NonNoteEntry e = new NonNoteEntry(path, type, id);
        // Head and tail pointers keep the list in tree order with constant-time appends.
        if (firstEntry == null) {
            firstEntry = e;
        }
        if (lastEntry != null) {
            lastEntry.next = e;
        }
        lastEntry = e;
    }

    private NoteMap finish() {
        NoteMap noteMap = parseTree();
        noteMap.nonNoteEntries = firstEntry;
        return noteMap;
    }

    private NoteMap parseTree() {
        while (!eof()) {
            if (entryEnd == prefixOffset + Constants.OBJECT_ID_STRING_LENGTH
                    && allHexDigits()) {
                // The deciding entry isn't skipped, so the chosen reader starts on it and stores
                // it too.
                return readLeaves();
            }
            if (entryLength() == 2 && allHexDigits() && matchesEncoding()) {
                return readFanout();
            }
            // 记录非笔记条目
            addEntry();
            skip(1);
        }
        // An empty tree, or one holding only non-note entries, yields an empty bucket.
        return new FanoutBucket(abbrevLength);
    }

    private int readHexByte() {
        if (entryLength() != 2 || !matchesEncoding()) {
            return -1;
        }
        try {
            final int high = RawParseUtils.parseHexInt4(buffer[entryStart + 0]) << 4;
            final int low = RawParseUtils.parseHexInt4(buffer[entryStart + 1]);
            // For example, name "3f" gives 0x30 | 0xf = 63. Valid results are 0..255, so -1 safely
            // means "not a fan-out entry".
            return high | low;
        } catch (ArrayIndexOutOfBoundsException e) {
            return -1;
        }
    }
}

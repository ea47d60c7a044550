/*
 * Reads the table entry at index pos into this header in the file's byte order. With tableOffset
 * 64, entrySize 24 and pos 2, the entry starts at byte 112, and the words are read at offsets 0,
 * 4, 8 and 20 within it.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TiffEntry extends ElfFile.ElfSectionHeader {
    public TiffEntry(ByteReader byteReader, ElfFile.ElfFileBase elf, long pos) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        if (elf.bigEndian)
            buf.order(ByteOrder.BIG_ENDIAN);
        else
            buf.order(ByteOrder.LITTLE_ENDIAN);
        long offset = elf.tableOffset + pos * elf.entrySize;
        key = byteReader.readWord(buf, offset);
        count = byteReader.readWord(buf, offset + 4);
        valueOffset = byteReader.readWord(buf, offset + 8);
        nextOffset = byteReader.readWord(buf, offset + 20);
    }
}

/*
 * Parses fixed ELF64 header fields through a ByteReader in the given byte order, then hands that
 * reader and itself to the section, program-header and section-header readers it creates.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends Elf.ElfFileBase {
    private final ByteReader reader;

    public ElfHeader(boolean bigEndian, ByteReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;

        // One 8-byte buffer, ordered before the first read, is reused for every field; the widest
        // field is an 8-byte offset.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Offsets follow the ELF64 header layout: 8-byte table offsets at 32 and 40, then 2-byte
        // sizes and counts from 54 to 62.
        type = reader.readShort(bb, 16L);
        phoff = reader.readLong(bb, 32L);
        shoff = reader.readLong(bb, 40L);
        phentsize = reader.readShort(bb, 54L);
        phnum = reader.readShort(bb, 56L);
        shentsize = reader.readShort(bb, 58L);
        shnum = reader.readShort(bb, 60L);
        shstrndx = reader.readShort(bb, 62L);
    }

    @Override
    public Elf.ElfSection openSection(long offset, int size) throws IOException {
        return new ElfSectionReader(reader, this, offset, size);
    }

    @Override
    public Elf.ElfProgramHeader programHeaderAt(int i) throws IOException {
        return new ElfProgramHeaderReader(reader, this, i);
    }

    @Override
    public Elf.ElfSectionHeader sectionHeaderAt(long i) throws IOException {
        return new ElfSectionHeaderReader(reader, this, i);
    }
}

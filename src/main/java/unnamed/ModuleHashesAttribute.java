/*
 * Reads and writes the class-file ModuleHashes attribute through ASM. The layout is a u2 algorithm
 * name index, a u2 entry count, and for each entry a u2 module index, a u2 hash length and that
 * many hash bytes. `read` parses that layout into a new instance, and `write` emits the same
 * layout from the public fields.
 */
package unnamed;

import org.objectweb.asm.Attribute;
import org.objectweb.asm.ByteVector;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * ModuleHashes attribute.
 *
 */
public final class ModuleHashesAttribute extends Attribute {

    /**
     * hash algorithm used.
     */
    public String algorithm;

    /**
     * module names in the recorded dependencies.
     */
    public List<String> moduleNames;

    /**
     * hashes of modules that may be recorded.
     */
    public List<byte[]> moduleHashes;

    /**
     * Constructs a new ModuleHashesAttribute.
     */
    public ModuleHashesAttribute() {
        // All fields are null; an instance like this can be handed to ASM as a prototype, whose
        // `read` then returns the filled-in attribute.
        this(null, null, null);
    }

    /**
     * Constructs a new ModuleHashesAttribute.
     *
     * @param algorithm the hash algorithm
     * @param moduleNames the list of modules
     * @param moduleHashes the hashes for the modules
     */
    public ModuleHashesAttribute(String algorithm, List<String> moduleNames,
            List<byte[]> moduleHashes) {
        super("ModuleHashes");
        this.algorithm = algorithm;
        this.moduleNames = moduleNames;
        this.moduleHashes = moduleHashes;
    }

    @Override
    public Attribute read(ClassReader cr, int off, int len, char xcharBuffer[],
            int currentLabels, Label labels[]) {
        String algorithm = cr.readUTF8(off, xcharBuffer);
        // `readUTF8` resolves the constant-pool index stored at `off`, so only that 2-byte index
        // is skipped, not the string itself.
        off += 2;
        int count = cr.readUnsignedShort(off);
        off += 2;
        List<String> names = new ArrayList<>(count);
        List<byte[]> hashes = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Like the algorithm name, the module name is a 2-byte constant-pool reference, so
            // `off` moves by 2.
            String name = cr.readModule(off, xcharBuffer);
            off += 2;
            names.add(name);

            int hashlength = cr.readUnsignedShort(off);
            off += 2;
            byte[] hash = new byte[hashlength];
            for (int j=0; j<hashlength; j++) {
                // Copies the hash one byte at a time; after the loop `off` points just past the
                // last hash byte, at the next entry.
                hash[j] = (byte) (cr.readByte(off) & 0xFF);
                off++;
            }
            hashes.add(hash);
        }
        // Returns a new attribute and leaves the receiver unchanged; names and hashes share
        // indexes.
        return new ModuleHashesAttribute(algorithm, names, hashes);
    }

    @Override
    public ByteVector write(ClassWriter cw,
            byte[] code,
            int len,
            int maxStack,
            int maxLocals)
    {
        ByteVector attribute = new ByteVector();
        attribute.putShort(cw.newUTF8(algorithm));
        // A null name list writes count 0 and no entries; otherwise `moduleHashes` must hold an
        // entry at every index `moduleNames` has.
        if (moduleNames == null) {
            attribute.putShort(0);
        } else {
            int count = moduleNames.size();
            attribute.putShort(count);
            for (int i = 0; i < count; i++) {
                String name = moduleNames.get(i);
                byte[] hash = moduleHashes.get(i);
                // Each entry takes 4 + hash length bytes, so one module with a 32-byte hash makes
                // the attribute 2+2+4+32 = 40 bytes.
                attribute.putShort(cw.newModule(name))
                         .putShort(hash.length)
                         .putByteArray(hash, 0, hash.length);
            }
        }
        return attribute;
    }
}

/*
 * Builds protobuf bytes by hand, field number by field number, parses them as an AdAutoStrategy
 * and maps them through AutoStrategyMapper.convert. Nested messages are written as
 * length-delimited byte fields, each built by the message helper. The assertions trace how each
 * double becomes a whole number in the mapped group, and what a strategy without tables maps to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** A stored auto-strategy file read back and mapped to the catalog group the strategy cache keeps. */
public class AutoStrategyMapperTest {

    /**
     * Runs a writer against a fresh CodedOutputStream and returns the encoded bytes, so nested
     * messages can be built in place.
     */
    private static byte[] message(Writer w) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        w.write(out);
        // CodedOutputStream buffers internally; without flush, the byte array could come out
        // short.
        out.flush();
        return bytes.toByteArray();
    }

    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    @Test
    public void storedStrategyBecomesGroupWithBidBandsAndCells() throws IOException {
        // Cell fields 1 to 4: 12.9, 3.2, 2 and 0.75; the first two are doubles that the mapper
        // turns into whole numbers.
        byte[] cell = message(o -> {
            o.writeDouble(1, 12.9);
            o.writeDouble(2, 3.2);
            o.writeInt32(3, 2);
            o.writeDouble(4, 0.75);
        });
        byte[] table = message(o -> {
            o.writeInt32(1, 5);
            o.writeDouble(2, 80.6);
            o.writeDouble(3, 20.4);
            // The cell is embedded as bytes in field 4, which is how protobuf encodes a nested
            // message.
            o.writeBytes(4, ByteString.copyFrom(cell));
            o.writeString(5, "csj");
        });
        byte[] file = message(o -> {
            o.writeString(1, "stg-7");
            o.writeInt32(2, 3);
            o.writeBytes(3, ByteString.copyFrom(table));
        });

        Catalog.Group2 group = AutoStrategyMapper.convert(
                AdAutoStrategyProto.AdAutoStrategy.parseFrom(new ByteArrayInputStream(file)));

        assertEquals("stg-7", group.getTitle());
        assertEquals(3, group.getPriority());
        Catalog.Section section = group.getSections().get(0);
        assertEquals(5, section.getRows());
        // bid prices are cut to whole numbers: high -> level, low -> columns
        assertEquals(80, section.getLevel());
        assertEquals(20, section.getColumns());
        assertEquals("csj", section.getLabels().get(0));
        Catalog.Metric metric = section.getMetrics().get(0);
        // 12.9 maps to 12 and 3.2 to 3: the fraction is cut off, not rounded.
        assertEquals(12, metric.getWidth());
        assertEquals(3, metric.getHeight());
        assertEquals(2, metric.getDepth());
        assertEquals(0.75, metric.getWeight(), 0.0);
    }

    @Test
    public void strategyWithoutTablesHasNoSections() throws IOException {
        byte[] file = message(o -> o.writeString(1, "empty"));
        Catalog.Group2 group = AutoStrategyMapper.convert(
                AdAutoStrategyProto.AdAutoStrategy.parseFrom(new ByteArrayInputStream(file)));
        // With no tables, sections is null rather than an empty list.
        assertNull(group.getSections());
    }
}

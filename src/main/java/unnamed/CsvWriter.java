package unnamed;

import org.eclipse.jgit.diff.RawText;
import org.eclipse.jgit.merge.MergeFormatter;
import org.eclipse.jgit.merge.MergeResult;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class CsvWriter {

    /**
     * @param out output stream
     * @param rows source of rows
     * @param first first name
     * @param second second name
     * @param third third name
     * @param charsetName name of the charset
     * @throws IOException IOException
     * @deprecated use the variant taking a {@link Charset}
     */
    @Deprecated
    public void writeTripleByCharsetName(OutputStream out, MergeResult rows, String first, String second, String third, String charsetName) throws IOException {
        // Charset.forName throws an unchecked exception for an unknown or illegal name, before
        // anything is written.
        writeTriple(out, rows, first, second, third, Charset.forName(charsetName));
    }

    /**
     * @param out output stream
     * @param rows source of rows
     * @param names names
     * @param charsetName name of the charset
     * @throws IOException IOException
     * @deprecated use the variant taking a {@link Charset}
     */
    @Deprecated
    public void writeRowsByCharsetName(OutputStream out, MergeResult<RawText> rows, List<String> names, String charsetName) throws IOException {
        writeRows(out, rows, names, Charset.forName(charsetName));
    }

    /**
     * @param out output stream
     * @param rows source of rows
     * @param first first name
     * @param second second name
     * @param third third name
     * @param charset character set
     * @throws IOException IOException
     */
    public void writeTriple(OutputStream out, MergeResult rows, String first, String second, String third, Charset charset) throws IOException {
        // Names keep the order first, second, third, and null arguments are kept as list entries.
        List<String> three = new ArrayList<>(3);
        three.add(first);
        three.add(second);
        three.add(third);
        writeRows(out, rows, three, charset);
    }

    /**
     * @param out output stream
     * @param rows source of rows
     * @param names names
     * @param charset character set
     * @throws IOException IOException
     */
    public void writeRows(OutputStream out, MergeResult<RawText> rows, List<String> names, Charset charset) throws IOException {
        // formatMerge makes a new pass for each call, so no state carries over between writes.
        new MergeFormatter().formatMerge(out, rows, names, charset);
    }
}

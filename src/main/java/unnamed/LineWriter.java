/*
 * A Writer that passes the text form of values to a wrapped writer, adding the platform line
 * separator for line output. Each typed write helper converts its argument with String.valueOf and
 * hands the string to writeObject. flush, close and the char-array write are forwarded unchanged.
 * The separator is read once, at construction, through JGit's SystemReader inside a privileged
 * action.
 */
package unnamed;

import org.eclipse.jgit.util.SystemReader;
import java.io.IOException;
import java.io.Writer;
import java.security.AccessController;
import java.security.PrivilegedAction;

public class LineWriter extends Writer {
    private final Writer out;
    private final String lineSeparator;

    public LineWriter(Writer out) {
        this.out = out;
        // Read once here, so later changes to the property do not affect this writer.
        this.lineSeparator = AccessController.doPrivileged(
                (PrivilegedAction<String>) () -> SystemReader.getInstance().getProperty("line.separator")
        );
    }

    public void printf(String format, Object... args) throws IOException {
        // String.format uses the default locale, so number formatting can differ between machines.
        this.writeObject(String.format(format, args));
    }

    public void writeShort(short value) throws IOException {
        this.writeObject(String.valueOf(value));
    }

    public void writeLine(String line) throws IOException {
        // For example, writeLine("a") writes "a" followed by the separator, such as "\n" on
        // Unix-like systems.
        this.writeObject(line + lineSeparator);
    }

    @Override
    public void close() throws IOException {
        // Closing this writer also closes the wrapped writer.
        this.out.close();
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    public void newLine() throws IOException {
        this.writeObject(lineSeparator);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        this.out.write(cbuf, off, len);
    }

    public void writeLong(long value) throws IOException {
        this.writeObject(String.valueOf(value));
    }

    public void writeChar(char value) throws IOException {
        this.writeObject(String.valueOf(value));
    }

    public void writeInt(int value) throws IOException {
        this.writeObject(String.valueOf(value));
    }

    public void writeObject(Object value) throws IOException {
        // String.valueOf turns null into the text "null" rather than throwing.
        this.out.write(String.valueOf(value));
    }
}

/*
 * Presents the data channel of a git side-band stream as a plain InputStream. fill reads pkt-line
 * headers and band bytes until it reaches a data packet, passing progress packets to handleBand
 * and turning error packets into a TransportException. The read methods then take bytes straight
 * from the raw stream while counting down remaining. Progress text is split into lines that drive
 * the ProgressMonitor when they match a progress pattern, or go to the message writer and optional
 * copy stream otherwise. A flush packet marks the end.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.lib.ProgressMonitor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.PacketLineIn;

public class SidebandInputStream extends InputStream {
    public static final int BAND_DATA = 1;
    public static final int BAND_PROGRESS = 2;
    public static final int BAND_ERROR = 3;
    /**
     * Matches lines such as "Counting objects: 42" with an optional ", done."; group 1 is the task
     * name and group 2 the count.
     */
    private static Pattern SIMPLE_PROGRESS_PATTERN = Pattern.compile("^([\\w ]+): +(\\d+)(?:, done\\.)? *[\r\n]$");
    /**
     * Matches lines such as "Receiving objects:  50% (5/10)"; group 2 is the done count and group
     * 3 the total.
     */
    private static Pattern PERCENT_PROGRESS_PATTERN = Pattern.compile("^([\\w ]+): +\\d+% +\\( *(\\d+)/ *(\\d+)\\)(?:, done\\.)? *[\r\n]$");
    private final InputStream rawIn;
    private final PacketLineIn pktIn;
    private final ProgressMonitor monitor;
    private final Writer messages;
    private final OutputStream copy;
    private int remaining;
    private int band;
    private boolean eof;
    /**
     * Holds progress text after the last line break until a later packet completes that line.
     */
    private String pending = "";
    /**
     * Last count reported for taskName; the monitor only receives the difference from it.
     */
    private int lastCount;
    private String taskName;

    public SidebandInputStream(InputStream in, ProgressMonitor pm, Writer msgs, OutputStream copyOut) {
        this.rawIn = in;
        this.pktIn = new PacketLineIn(in);
        this.monitor = pm;
        this.messages = msgs;
        this.taskName = "";
        this.copy = copyOut;
    }

    private void beginTask(int totalWork) {
        this.monitor.reportStatus(prefixRemote(this.taskName), totalWork);
    }

    private String readPayload(int cnt) throws IOException {
        byte[] buf = new byte[cnt];
        IO.readFully(this.rawIn, buf, 0, cnt);
        return RawParseUtils.decode(StandardCharsets.UTF_8, buf, 0, cnt);
    }

    private void handleLine(String line) throws IOException {
        Matcher m = PERCENT_PROGRESS_PATTERN.matcher(line);
        int cnt;
        String nm;
        if (m.matches()) {
            nm = m.group(1);
            // A new task name begins a new monitor task sized by the line's total and resets the
            // running count.
            if (!this.taskName.equals(nm)) {
                this.taskName = nm;
                this.lastCount = 0;
                cnt = Integer.parseInt(m.group(3));
                this.beginTask(cnt);
            }

            cnt = Integer.parseInt(m.group(2));
            // Example: lines at 3/10 and then 7/10 send updates of 3 and then 4.
            this.monitor.update(cnt - this.lastCount);
            this.lastCount = cnt;
        } else {
            m = SIMPLE_PROGRESS_PATTERN.matcher(line);
            if (m.matches()) {
                nm = m.group(1);
                if (!this.taskName.equals(nm)) {
                    this.taskName = nm;
                    this.lastCount = 0;
                    // Plain counters have no known total, so the task is begun with 0.
                    this.beginTask(0);
                }

                cnt = Integer.parseInt(m.group(2));
                this.monitor.update(cnt - this.lastCount);
                this.lastCount = cnt;
            } else {
                // Lines that are not progress are forwarded as messages, with their line ending
                // kept.
                this.messages.write(line);
                if (this.copy != null) {
                    this.copy.write(line.getBytes(StandardCharsets.UTF_8));
                }
            }
        }

    }

    private void fill() throws IOException {
        // No packet is read while bytes of the current data packet remain, or once the end has
        // been reached.
        if (!this.eof && (this.band != 1 || this.remaining <= 0)) {
            // readLength returns 0 for a flush packet, which ends the loop and sets eof.
            while ((this.remaining = this.pktIn.readLength()) != 0) {
                // Masking with 255 turns an end of stream (-1) into 255, which then fails as an
                // invalid channel.
                this.band = this.rawIn.read() & 255;
                // Length covers the 4-byte header plus the band byte.
                this.remaining -= 5;
                if (this.remaining == 0) {
                    // A packet holding only the band byte carries no payload and is skipped.
                    continue;
                }

                switch(this.band) {
                    case 1:
                        return;
                    case 2:
                        this.handleBand(this.readPayload(this.remaining));
                        break;
                    case 3:
                        this.eof = true;
                        // An error packet ends the stream; its text, prefixed for the remote,
                        // becomes the exception message.
                        throw new TransportException(prefixRemote(this.readPayload(this.remaining)));
                    default:
                        // Any band other than 1, 2 or 3 is a protocol error.
                        throw new PackProtocolException(MessageFormat.format(JGitText.get().invalidChannel, this.band));
                }
            }

            this.eof = true;
        }
    }

    // Splits progress text into lines; an incomplete tail is kept for the next packet.
    private void handleBand(String src) throws IOException {
        String buf = this.pending + src;
        while (true) {
            int lf = buf.indexOf(10);
            int cr = buf.indexOf(13);
            int end;
            // Whichever break character comes first ends the line; for example, "a\r\nb" yields
            // "a\r", then "\n", and keeps "b" pending.
            if (lf >= 0 && cr >= 0) {
                end = Math.min(lf, cr);
            } else if (lf < 0) {
                end = cr;
            } else {
                end = lf;
            }

            if (end < 0) {
                break;
            }

            // Moving past the break keeps the terminator on each line, which both progress
            // patterns require at the end.
            end++;
            this.handleLine(buf.substring(0, end));
            buf = buf.substring(end);
        }

        this.pending = buf;
    }

    private static String prefixRemote(String remoteName) {
        String pfx = JGitText.get().prefixRemote;
        StringBuilder r = new StringBuilder(pfx.length() + remoteName.length() + 1);
        r.append(pfx);
        // A separating space is added only when the prefix is non-empty and does not already end
        // in one.
        if (pfx.length() > 0 && pfx.charAt(pfx.length() - 1) != ' ') {
            r.append(' ');
        }
        r.append(remoteName);
        return r.toString();
    }

    @Override
    public int read() throws IOException {
        this.fill();
        if (this.eof) {
            return -1;
        } else {
            --this.remaining;
            return this.rawIn.read();
        }
    }

    @Override
    public int read(byte[] buf, int ptr, int cnt) throws IOException {
        int totalRead = 0;

        while(cnt > 0) {
            this.fill();
            if (this.eof) {
                break;
            }

            // Capping the count at remaining keeps a read from running into the next packet's
            // header.
            int r = this.rawIn.read(buf, ptr, Math.min(cnt, this.remaining));
            if (r < 0) {
                break;
            }

            totalRead += r;
            ptr += r;
            cnt -= r;
            this.remaining -= r;
        }

        // -1 is returned only when nothing was read; bytes read before the end come back first,
        // and the next call reports -1.
        return this.eof && totalRead == 0 ? -1 : totalRead;
    }
}

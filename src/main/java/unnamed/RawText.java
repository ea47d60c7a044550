/*
 * Holds a byte array as a diff Sequence of lines, indexed through lineStarts built by
 * RawParseUtils.lineMap. Line i spans lineStarts[i+1] to lineStarts[i+2], so entry 0 is never read
 * as a line start and size is the list size minus 2. Static helpers sniff at most the first 8000
 * bytes for NUL bytes or CRLF pairs. read loads a blob only after that sniff finds no NUL.
 */
package unnamed;

import org.eclipse.jgit.util.IntList;
import org.eclipse.jgit.diff.Sequence;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.lib.ObjectLoader;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.jgit.errors.BinaryBlobException;
import org.eclipse.jgit.errors.LargeObjectException;

public class RawText extends Sequence {

	public static final RawText EMPTY = new RawText(new byte[] {});

	/**
	 * Count of leading bytes inspected for NUL and CRLF.
	 */
	public static final int BINARY_CHECK_LIMIT = 8000;

	public final byte[] content;

	public final IntList lineStarts;

	public RawText(byte[] input) {
		this(input, RawParseUtils.lineMap(input, 0, input.length));
	}

	/**
	 * Scans only the first min(length, 8000) bytes. Example: length 10000 with a NUL at index 9000
	 * returns false.
	 */
	public static boolean containsNull(byte[] raw, int length) {
		if (length > BINARY_CHECK_LIMIT)
			length = BINARY_CHECK_LIMIT;
		for (int i = 0; i < length; i++)
			if (raw[i] == 0x00)
				return true;
		return false;
	}

	private int lineStart(int i) {
		return lineStarts.get(1 + i);
	}

	/**
	 * A NUL in the first length-1 bytes returns false even after a CRLF was seen. Example:
	 * "a\r\n\0z" gives false.
	 */
	public static boolean hasCrLfWithin(byte[] raw, int length) {
		boolean hasCrLf = false;
		for (int i = 0; i < length - 1; i++) {
			if (raw[i] == '\0')
				return false;
			if (raw[i] == '\r' && raw[i + 1] == '\n')
				hasCrLf = true;
		}
		return hasCrLf;
	}

	public static boolean hasCrLf(byte[] raw) {
		return hasCrLfWithin(raw, raw.length);
	}

	/**
	 * Throws BinaryBlobException if the blob is over sizeLimit or has a NUL in its first 8000
	 * bytes. Small blobs come from the cached bytes; larger ones are streamed and sniffed, then
	 * copied into one full-size array.
	 */
	public static RawText read(ObjectLoader ldr, int sizeLimit)
			throws IOException, BinaryBlobException {
		byte[] data;
		long size = ldr.getSize();
		if (size > sizeLimit)
			throw new BinaryBlobException();
		if (size <= BINARY_CHECK_LIMIT) {
			// Blobs of at most 8000 bytes are checked whole.
			data = ldr.getCachedBytes(BINARY_CHECK_LIMIT);
			if (containsNull(data))
				throw new BinaryBlobException();
			return new RawText(data);
		}
		data = new byte[BINARY_CHECK_LIMIT];
		try (InputStream stream = ldr.openStream()) {
			int offset = 0;
			int remaining = BINARY_CHECK_LIMIT;
			// Fills exactly 8000 bytes, checking each newly read byte for NUL, and leaves offset
			// at 8000; a stream that ends sooner throws EOFException.
			while (remaining > 0) {
				int read = stream.read(data, offset, remaining);
				if (read < 0)
					throw new EOFException();
				remaining -= read;
				while (read > 0)
					if (data[offset++] == '\0')
						throw new BinaryBlobException();
					else
						--read;
			}
			// size fits an int because it is at most sizeLimit.
			int totalSize = (int) size;
			byte[] all;
			try {
				all = new byte[totalSize];
			} catch (OutOfMemoryError oome) {
				throw new LargeObjectException.OutOfMemory(oome);
			}
			System.arraycopy(data, 0, all, 0, BINARY_CHECK_LIMIT);
			// Reads the remaining size - 8000 bytes after the copied prefix. Example: size 10000
			// reads 2000 bytes into offsets 8000 to 9999.
			IO.readFully(stream, all, offset,
					(int) (size - offset));
			return new RawText(all, RawParseUtils.lineMap(all, 0, totalSize));
		}
	}

	/**
	 * Loops because read may return fewer bytes than asked, and stops at end of stream. The stream
	 * is left past those bytes and is not closed.
	 */
	public static boolean hasCrLf(InputStream in) throws IOException {
		byte[] buf = new byte[BINARY_CHECK_LIMIT];
		int cnt = 0;
		while (cnt < BINARY_CHECK_LIMIT) {
			int n = in.read(buf, cnt, BINARY_CHECK_LIMIT - cnt);
			if (n == -1)
				break;
			cnt += n;
		}
		return hasCrLfWithin(buf, cnt);
	}

	public static boolean containsNull(byte[] raw) {
		return containsNull(raw, raw.length);
	}

	private int lineEnd(int i) {
		return lineStarts.get(2 + i);
	}

	/**
	 * Same bounded fill as hasCrLf(InputStream), then the NUL check on only the bytes actually
	 * read.
	 */
	public static boolean containsNull(InputStream in) throws IOException {
		byte[] buf = new byte[BINARY_CHECK_LIMIT];
		int cnt = 0;
		while (cnt < BINARY_CHECK_LIMIT) {
			int n = in.read(buf, cnt, BINARY_CHECK_LIMIT - cnt);
			if (n == -1)
				break;
			cnt += n;
		}
		return containsNull(buf, cnt);
	}

	@Override
	public int size() {
		return lineStarts.size() - 2;
	}

	public void writeLine(OutputStream out, int i) throws IOException {
		int start = lineStart(i);
		int end = lineEnd(i);
		// Drops only a trailing LF, so a CRLF line is written ending in \r.
		if (content[end - 1] == '\n')
			end--;
		out.write(content, start, end - start);
	}

	public boolean isMissingNewlineAtEnd() {
		// A last offset of 0 returns true before content[last - 1] would be indexed.
		int last = lineStarts.get(lineStarts.size() - 1);
		if (last == 0)
			return true;
		return content[last - 1] != '\n';
	}

	public String getLine(int i) {
		return getString(i, i + 1, true);
	}

	public String decode(int start, int end) {
		return RawParseUtils.decode(content, start, end);
	}

	public String getLineDelimiter() {
		if (size() == 0)
			return null;
		int end = lineEnd(0);
		// Looks only at the first line: CR before LF gives "\r\n", a bare LF gives "\n", and a
		// first line without LF gives null.
		if (content[end - 1] == '\n')
			if (content.length > 1 && end > 1
					&& content[end - 2] == '\r')
				return "\r\n"; //$NON-NLS-1$
			else
				return "\n"; //$NON-NLS-1$
		return null;
	}

	public byte[] getContent() {
		return content;
	}

	/**
	 * Covers lines begin to end-1, and dropLF strips only the final LF. Example: getString(0, 2,
	 * true) on "a\nb\n" gives "a\nb".
	 */
	public String getString(int begin, int end, boolean dropLF) {
		if (begin == end)
			return ""; //$NON-NLS-1$
		int s = lineStart(begin);
		int e = lineEnd(end - 1);
		if (dropLF && content[e - 1] == '\n')
			e--;
		return decode(s, e);
	}

	/**
	 * Uses the given array and list as they are; the list must follow the lineMap layout that
	 * lineStart and lineEnd index into.
	 */
	public RawText(byte[] input, IntList list) {
		content = input;
		lineStarts = list;
	}

	public RawText(File file) throws IOException {
		this(IO.readFully(file));
	}
}

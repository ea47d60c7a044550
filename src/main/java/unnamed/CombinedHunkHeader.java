/*
 * Parses, checks and splits one hunk of a combined (multi-parent) diff. The constructor builds one
 * ParentRange per parent of the file header. parse fills each range's start and count, and the new
 * image's, from the header line. checkRanges counts each parent's body columns against those
 * counts, while writeTo and appendTo walk the same body lines to route them per image. A body line
 * starts with one prefix column per parent, each ' ', '+' or '-', followed by the text, and all
 * three scanning loops stop at the first line that breaks that form.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.patch.HunkHeader;
import org.eclipse.jgit.patch.CombinedFileHeader;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.AbbreviatedObjectId;

/** A hunk header for a combined hunk. */
public class CombinedHunkHeader extends HunkHeader {
	/** One old-image range per parent. */
	private ParentRange[] ranges;

	/**
	 * Each range is an anonymous ParentRange whose id is looked up from the file header on each
	 * call; pos is a final copy of i so each range keeps its own parent index.
	 */
	public CombinedHunkHeader(final CombinedFileHeader fh, final int offset) {
		super(fh, offset, null);
		ranges = new ParentRange[fh.getParentCount()];
		for (int i = 0; i < ranges.length; i++) {
			final int pos = i;
			ranges[i] = new ParentRange() {
				@Override
				public AbbreviatedObjectId getAbbreviatedId() {
					return fh.getOldId(pos);
				}
			};
		}
	}

	@Override
	public void parse() {
		final byte[] buf = file.buf;
		final IntHolder ptr = new IntHolder();

		// Steps past the first space of the header so parsing starts at the first parent's '-'
		// field; for "@@@ -3,2 -5 +7,4 @@@" parent 0 gets start 3 and count 2, parent 1 gets start
		// 5 and count 1, and the new image gets start 7 and count 4.
		ptr.value = RawParseUtils.next(buf, startOffset, ' ');
		for (final ParentRange r : ranges) {
			// The field is parsed together with its leading '-', so negating gives the positive
			// start line; when no ",count" follows, the count is 1.
			r.startLine = -RawParseUtils.parseBase10(buf, ptr.value, ptr);
			if (buf[ptr.value] == ',')
				r.lineCount = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
			else
				r.lineCount = 1;
		}

		// ptr.value + 1 steps over the character where the last parent field ended, to reach the
		// '+' field of the new image.
		newStartLine = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
		if (buf[ptr.value] == ',')
			newLineCount = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
		else
			newLineCount = 1;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return the file header, cast to its actual type.
	 */
	@Override
	public CombinedFileHeader getRepository() {
		return (CombinedFileHeader) super.getRepository();
	}

	/**
	 * Get the old range of the given parent.
	 * 
	 * @return range describing that parent.
	 */
	public Range getRange(final int nth) {
		// nth is 0-based and must be below the parent count, or the array access throws.
		return ranges[nth];
	}

	/**
	 * Scans body lines from the line after the header up to endOffset and returns where scanning
	 * stopped: endOffset, or the start of the first line that is too short or has a prefix other
	 * than ' ', '+' or '-'. Errors go to the reporter; nothing is thrown.
	 */
	@Override
	public int checkRanges(ErrorReporter header, int endOffset) {
		final byte[] buf = file.buf;
		int ptr = RawParseUtils.nextLF(buf, startOffset);
		for (ParentRange r : ranges) {
			// Counts are reset first so that repeated calls do not add up.
			r.deletedCount = 0;
			r.addedCount = 0;
			r.blankCount = 0;
		}

		contextLineCount = 0;

		int plusNFound = 0;
		SCAN: while (ptr < endOffset) {
			final int eol = RawParseUtils.nextLF(buf, ptr);

			// eol is just past the line feed, so a line needs one byte per parent column plus at
			// least one more.
			if (eol - ptr < ranges.length + 1)
				break SCAN;
			switch (buf[ptr]) {
			case ' ':
			case '+':
			case '-':
				break;
			default:
				break SCAN;
			}
			// A line counts as context only when every column is a space, while each '+' column
			// adds one to plusNFound, so "++x" with two parents adds 2.
			int contextLinesInThisLine = 0;
			// If a column breaks the form mid-line, the counts from earlier columns of that line
			// are already recorded, and ptr still points at the start of that line.
			for (int r = 0; r < ranges.length; r++) {
				byte p = buf[ptr + r];
				switch (p) {
				case ' ':
					ranges[r].blankCount++;
					++contextLinesInThisLine;
					continue;
				case '+':
					ranges[r].addedCount++;
					++plusNFound;
					continue;
				case '-':
					ranges[r].deletedCount++;
					continue;
				default:
					// an unrecognized column prefix ends the scan
					break SCAN;
				}
			}
			if (contextLinesInThisLine == ranges.length)
				++contextLineCount;
			ptr = eol;
		}

		for (int i = 0; i < ranges.length; i++) {
			ParentRange r = ranges[i];
			// A parent's old image is its deleted plus blank lines; with lineCount 4, one deleted
			// and two blank, one line is reported missing for ancestor i + 1 (1-based).
			final int cmp = r.deletedCount + r.blankCount;
			if (cmp < r.lineCount) {
				header.error(buf, startOffset, MessageFormat.format(
						JGitText.get().truncatedHunkLinesMissingForAncestor, Integer.valueOf(r.lineCount - cmp),
						Integer.valueOf(i + 1)));
			}
		}
		// The new image is the all-space context lines plus the '+' columns.
		if (contextLineCount + plusNFound < newLineCount) {
			header.error(buf, startOffset, MessageFormat.format(
					JGitText.get().truncatedHunkNewLinesMissing,
					Integer.valueOf(newLineCount - (contextLineCount + plusNFound))));
		}

		return ptr;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return ranges[0]
	 */
	@Override
	public Range getFirstRange() {
		// Needs at least one parent; with none, getRange(0) throws.
		return getRange(0);
	}

	/**
	 * out must hold ranges.length + 1 streams: one per parent, then one for the new image. The
	 * header line goes only to out[0], and nothing at all is written when the hunk has no body.
	 */
	@Override
	public void writeTo(final OutputStream[] out) throws IOException {
		final byte[] buf = file.buf;
		int ptr = startOffset;
		final int end = RawParseUtils.nextLF(buf, ptr);
		if (hunkEnd <= end)
			return;
		out[0].write(buf, ptr, end - ptr);
		ptr = end;

		SCAN: while (ptr < hunkEnd) {
			final int eol = RawParseUtils.nextLF(buf, ptr);
			final int n = eol - ptr;
			if (n < ranges.length + 1)
				break SCAN;
			switch (buf[ptr]) {
			case ' ':
			case '+':
			case '-':
				break;
			default:
				break SCAN;
			}

			int minusCount = 0;
			// Whole lines, prefixes and line feed included, go to each parent whose column is ' '
			// or '-'. With two parents, " -x" goes to out[0], out[1] and out[2], "--x" only to
			// out[0] and out[1], and "++x" only to out[2].
			for (int r = 0; r < ranges.length; r++) {
				byte p = buf[ptr + r];
				switch (p) {
					case ' ':
						out[r].write(buf, ptr, n);
						continue;
					case '+':
						continue;
					case '-':
						minusCount++;
						out[r].write(buf, ptr, n);
						continue;
					default:
						// An unknown column ends the whole write, after part of this line may
						// already have gone to earlier streams.
						return;
				}
			}
			if (minusCount < ranges.length) {
				// not removed in every parent
				out[ranges.length].write(buf, ptr, n);
			}
			ptr = eol;
		}
	}

    /**
     * Uses the same line walk as writeTo but writes into one builder. The header is appended with
     * index 0. For each body line, only the first ' ' or '-' column calls appendLine; later such
     * columns call skipLine for their own index.
     */
    @Override
    public void appendTo(StringBuilder builder, String[] oldLines, int[] oldStartNums) {
        final byte[] buf = file.buf;
        int ptr = startOffset;
        final int end = RawParseUtils.nextLF(buf, ptr);
        if (hunkEnd <= end)
            return;
        appendLine(builder, oldLines, oldStartNums, 0);

        ptr = end;

        SCAN: while (ptr < hunkEnd) {
            final int eol = RawParseUtils.nextLF(buf, ptr);
            final int n = eol - ptr;
            if (n < ranges.length + 1)
                break SCAN;
            switch (buf[ptr]) {
                case ' ':
                case '+':
                case '-':
                    break;
                default:
                    break SCAN;
            }

            boolean minusNFound = false;
            for (int r = 0; r < ranges.length; r++) {
                byte p = buf[ptr + r];
                switch (p) {
                    case ' ':
                    case '-':
                        if (minusNFound) {
                            skipLine(oldLines, oldStartNums, r);
                        } else {
                            appendLine(builder, oldLines, oldStartNums, r);
                        }
                        minusNFound = true;
                        continue;
                    case '+':
                        continue;
                    default:
                        return;
                }
            }
            // No column was ' ' or '-', so the line belongs only to the new image and is appended
            // under index ranges.length.
            if (!minusNFound) {
                appendLine(builder, oldLines, oldStartNums, ranges.length);
            }
            ptr = eol;
        }
    }

    /**
     * The private constructor limits subclasses to this class. blankCount is the number of ' '
     * columns for this parent, reset and filled by checkRanges.
     */
    static public abstract class ParentRange extends Range {
        public int blankCount;

        private ParentRange() {
        }
	}
}

/*
 * Writes progress updates as text lines to an output stream. Count and percent updates end in a
 * carriage return, so the next update overwrites the line, and finished updates end in a newline.
 * Each line is encoded with Constants.encode and flushed at once, and after the first IOException
 * all later writes are skipped.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;

import java.io.IOException;
import java.io.OutputStream;

public class StreamProgressMonitor extends ScheduledProgressTask {
	private final OutputStream out;

	private boolean open;

	public StreamProgressMonitor(final OutputStream o) {
		out = o;
		open = true;
	}

	private void flushLine(final StringBuilder b) {
		if (open) {
			try {
				final byte[] binstr = Constants.encode(b.toString());
				out.write(binstr);
				out.flush();
			} catch (IOException e) {
				// Once a write fails, mark the stream as closed and stop writing to it.
				open = false;
			}
		}
	}

	private void appendProgress(final StringBuilder s, final String taskName,
			final int cmp, final int tot, final int pcnt) {
		s.append(taskName);
		s.append(": "); //$NON-NLS-1$
		// Pads the percent to three characters: 5 becomes "  5", 42 becomes " 42", and 100 stays
		// "100".
		if (pcnt < 100)
			s.append(' ');
		if (pcnt < 10)
			s.append(' ');
		s.append(pcnt);
		s.append("% ("); //$NON-NLS-1$
		s.append(cmp);
		s.append("/"); //$NON-NLS-1$
		s.append(tot);
		s.append(")"); //$NON-NLS-1$
	}

	private void appendCount(final StringBuilder s, final String taskName,
			final int cmp) {
		s.append(taskName);
		s.append(": "); //$NON-NLS-1$
		s.append(cmp);
	}

	@Override
	public void onCountUpdated(final String taskName, final int cmp) {
		StringBuilder s = new StringBuilder();
		appendCount(s, taskName, cmp);
		// The trailing spaces blank out what is left of a longer previous line before the carriage
		// return.
		s.append("   \r"); //$NON-NLS-1$
		flushLine(s);
	}

	@Override
	public void onPercentUpdated(final String taskName, final int cmp,
			final int tot, final int pcnt) {
		StringBuilder s = new StringBuilder();
		appendProgress(s, taskName, cmp, tot, pcnt);
		s.append("   \r"); //$NON-NLS-1$
		flushLine(s);
	}

	@Override
	public void onCountFinished(final String taskName, final int cmp) {
		StringBuilder s = new StringBuilder();
		appendCount(s, taskName, cmp);
		s.append(", done\n"); //$NON-NLS-1$
		flushLine(s);
	}

	@Override
	public void onPercentFinished(final String taskName, final int cmp,
			final int tot, final int pcnt) {
		StringBuilder s = new StringBuilder();
		appendProgress(s, taskName, cmp, tot, pcnt);
		// The newline keeps the final percent line on screen instead of letting the next task's
		// update overwrite it.
		s.append("\n"); //$NON-NLS-1$
		flushLine(s);
	}
}

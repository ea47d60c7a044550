package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.FS;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.CommandFailedException;
import org.eclipse.jgit.transport.URIish;

public class ExternalCommandRunner {

	private static int remainingTimeout(final String cmd, final int timeout,
			final long startTime) throws CommandFailedException {
		final long elapsed = System.nanoTime() - startTime;
		final int remaining = timeout
				- (int) TimeUnit.NANOSECONDS.toSeconds(elapsed);
		if (remaining <= 0) {
			throw new CommandFailedException(0, MessageFormat.format(JGitText.get().sshCommandTimeout,
					cmd, Integer.valueOf(timeout)));
		}
		return remaining;
	}

	/**
	 * Execute a command and return its output.
	 *
	 * This utility function executes a command on the remote host and returns
	 * its output. Note that the output is available only after the command
	 * finishes running.
	 *
	 * @param uri
	 *            the URI of the remote host
	 * @param cp
	 *            the credential provider used for authenticating
	 * @param cmd
	 *            the command to execute
	 * @param timeout
	 *            the timeout in seconds for running the command. Specify 0 for
	 *            no timeout.
	 * @param tn
	 *            passed on when opening the connection
	 * @return the output from the command
	 * @throws IOException
	 *             if there was a problem executing the command or reading from
	 *             its stderr or stdout streams
	 * @throws CommandFailedException
	 *             if the remote process exited with a non-zero exit code and
	 *             its stderr returned a message describing the problem, or if
	 *             the timeout expired.
	 */
	public static String execute(final URIish uri,
			@Nullable final CredentialProvider cp, final FS tn,
			final String cmd,
			final int timeout) throws IOException, CommandFailedException {
		RemoteSession cr = null;
		Process proc = null;
		int to = timeout;
		long startTime = 0;
		final ByteArrayStringWriter error = new ByteArrayStringWriter();
		final ByteArrayStringWriter output = new ByteArrayStringWriter();
		StreamCopier errout = null;
		StreamCopier outout = null;
		CommandFailedException ece = null;
		String rv = null;

		try {
			startTime = System.nanoTime();
			cr = TransportProvider.getInstance().openConnection(uri, cp, tn,
					timeout * 1000);

			if (timeout > 0) {
				to = remainingTimeout(cmd, timeout, startTime);
			}
			proc = cr.execute(cmd, to);

			if (timeout > 0) {
				to = remainingTimeout(cmd, timeout, startTime);
			}
			errout = new StreamCopier(proc.getErrorStream(),
					error.getOutputStream());
			errout.start();

			outout = new StreamCopier(proc.getInputStream(),
					output.getOutputStream());
			outout.start();

			boolean finished = false;
			try {
				if (timeout <= 0) {
					proc.waitFor();
					finished = true;
				} else {
					finished = proc.waitFor(to, TimeUnit.SECONDS);
				}
			} catch (InterruptedException ie) {
				finished = false;
			}

			if (!finished) {
				rv = null;
			} else {
				rv = output.toString();
			}
		} finally {
			if (errout != null) {
				try {
					errout.stopAndJoin();
				} catch (InterruptedException ee) {
					// Stop waiting and keep what has been read so far
				}
			}
			if (outout != null) {
				try {
					outout.stopAndJoin();
				} catch (InterruptedException ee) {
					// Stop waiting and keep what has been read so far
				}
			}
			if (proc != null) {
				try {
					if (proc.exitValue() != 0) {
						ece = new CommandFailedException(proc.exitValue(),
								MessageFormat.format(JGitText.get().sshCommandFailed,
										cmd,
								error.toString()));
					}
					rv = output.toString();
				} catch (IllegalThreadStateException ee) {
					// The process is still running, so the timeout expired
					ece = new CommandFailedException(0,
							MessageFormat.format(JGitText.get().sshCommandTimeout,
									cmd, Integer.valueOf(timeout)));
				}
				proc.destroy();
			}
			error.close();
			output.close();
			if (cr != null) {
				TransportProvider.getInstance().disconnect(cr);
			}
		}
		if (ece != null) {
			throw ece;
		}
		return rv;
	}

}

package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ReflogEntry;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.Repository;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.CoreConfig;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class ReflogWriter {

	private final RefDatabase2 repositoryProvider;

	private final boolean alwaysLog;

	/**
	 * Create a new log writer.
	 *
	 * @param refdb
	 *            the reference database.
	 */
	public ReflogWriter(RefDatabase2 refdb) {
		this(refdb, false);
	}

	private boolean shouldLogRef(String refName) {
		Repository repository = repositoryProvider.getRepository();
		CoreConfig.LogRefUpdates on = repository.isBare() ? CoreConfig.LogRefUpdates.FALSE : CoreConfig.LogRefUpdates.TRUE;
		CoreConfig.LogRefUpdates log = repository.getConfig().getEnum("core",
				null, "logallrefupdates", on);
		if (log != null) {
			switch (log) {
			case TRUE:
				return refName.equals("HEAD") //$NON-NLS-1$
						|| refName.startsWith("refs/heads/") //$NON-NLS-1$
						|| refName.startsWith("refs/remotes/") //$NON-NLS-1$
						|| refName.startsWith("refs/notes/"); //$NON-NLS-1$
			case ALWAYS:
				return refName.equals("HEAD") //$NON-NLS-1$
						|| refName.startsWith("refs/"); //$NON-NLS-1$
			default:
				return false;
			}
		}
		return false;
	}

	private byte[] formatLogLine(ObjectId oldId, ObjectId newId, PersonIdent ident, String message) {
		final StringBuilder r = new StringBuilder();
		r.append(ObjectId.toString(oldId));
		r.append(' ');
		r.append(ObjectId.toString(newId));
		r.append(' ');
		r.append(ident.toExternalString());
		r.append('\t');
		r.append(message.replace("\r\n", " ") //$NON-NLS-1$ //$NON-NLS-2$
				.replace("\n", " ")); //$NON-NLS-1$ //$NON-NLS-2$
		r.append('\n');
		return Constants.encode(r.toString());
	}

	private ReflogWriter appendToLog(final String refName, byte[] bytes)
			throws IOException {
		File log = repositoryProvider.getLogFile(refName);

		boolean append = alwaysLog || shouldLogRef(refName) || log.isFile();

		if (!append) {
			return this;
		}

		WriteOptions writeOptions = repositoryProvider.getRepository().getConfig().getWriteOptions(WriteOptions.DEFAULT_OPTIONS);
		try (FileOutputStream out = openAppendStream(log)) {
			if (writeOptions.isFsync()) {
				FileChannel fc = out.getChannel();
				ByteBuffer buf = ByteBuffer.wrap(bytes);
				while (0 < buf.remaining()) {
					fc.write(buf);
				}
				fc.force(true);
			} else {
				out.write(bytes);
			}
			return this;
		}
	}

	private FileOutputStream openAppendStream(File log) throws IOException {
		try {
			return new FileOutputStream(log, true);
		} catch (FileNotFoundException err2) {
			File parent = log.getParentFile();
			if (parent.exists())
				throw err2;
			else if (!parent.mkdirs() && !parent.isDirectory())
				throw new IOException(MessageFormat.format(
						JGitText.get().cannotCreateDirectory, parent));
			return new FileOutputStream(log, true);
	}
	}
	
	public static String lockFileName(String refFile) {
		return refFile + ".lock";
	}
	
	/**
	 * Writes reflog entry for ref specified by refName.
	 *
	 * @param refName ref name
	 * @param ref commit
	 * @throws IOException
	 */
	public ReflogWriter log(String refName, ReflogEntry ref) throws IOException {
		return appendEntry(refName, ref.getOldId(), ref.getNewId(), ref.getWho(), ref.getComment());
	}

	/**
	 * Creates the log directories.
	 *
	 * @throws IOException
	 */
	public ReflogWriter create() throws IOException {
		DirectoryUtils.mkdir(repositoryProvider.logsDir);
		DirectoryUtils.mkdir(repositoryProvider.logsRefsDir);
		DirectoryUtils.mkdir(new File(repositoryProvider.logsRefsDir, "heads/"));
		return this;
	}

	/**
	 * Write the given entry to the ref's log.
	 *
	 * @param refName
	 * @param oldId
	 * @param newId
	 * @param ident
	 * @param message
	 * @throws IOException
	 */
	public ReflogWriter appendEntry(String refName, ObjectId oldId, ObjectId newId, PersonIdent ident, String message)
			throws IOException {
		return appendToLog(refName, formatLogLine(oldId, newId, ident, message));
	}

	/**
	 * Writes reflog entry for ref specified by refName
	 *
	 * @param update the update to log.
	 * @param msg the message to append to the reflog.
	 * @param deref true to also log to the target of a symbolic ref.
	 * @throws IOException
	 */
	public ReflogWriter logUpdate(RefUpdate update, String msg, boolean deref)
			throws IOException {
		ObjectId oldId = update.getOldObjectId();
		ObjectId newId = update.getNewObjectId();
		Ref ref = update.getRef();

		PersonIdent ident = update.getRefLogIdent();
		if (ident == null) {
			ident = new PersonIdent(repositoryProvider.getRepository());
		} else {
			ident = new PersonIdent(ident);
		}
		byte[] rec = formatLogLine(oldId, newId, ident, msg);

		if (deref && ref.isSymbolic()) {
			appendToLog(ref.getName(), rec);
			appendToLog(ref.getTarget().getName(), rec);
		} else {
			appendToLog(ref.getName(), rec);
		}
		return this;
	}

	/**
	 * Create a new log writer.
	 *
	 * @param refDb
	 * @param force
	 *            true if the log should be written to disk regardless of
	 *            configuration; false to consult "core.logAllRefUpdates".
	 */
	public ReflogWriter(RefDatabase2 refDb, boolean force) {
		repositoryProvider = refDb;
		alwaysLog = force;
	}
}

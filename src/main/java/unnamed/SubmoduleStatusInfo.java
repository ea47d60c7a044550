/*
 * Holds, in final fields, one submodule's status as described with JGit types: its path, its
 * status type, the commit it records and an optional HEAD commit. The three-argument constructor
 * delegates to the four-argument one with a null headId, so getHeadId returns null for objects
 * built that way.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.submodule.SubmoduleStatusType;

/**
 * Submodule Status description
 */
public class SubmoduleStatusInfo {
	private final String path;

	private final SubmoduleStatusType statusType;

	private final ObjectId commitId;

	private final ObjectId headId;

	public SubmoduleStatusInfo(SubmoduleStatusType statusType, String path,
							   ObjectId commitId) {
		// Passes null as headId to the full constructor.
		this(statusType, path, commitId, null);
	}

	/**
	 * Gets the headId
	 */
	public ObjectId getHeadId() {
		return headId;
	}

	/**
	 * Gets the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Gets the commitId
	 */
	public ObjectId getCommitId() {
		return commitId;
	}

	/**
	 * Gets the statusType
	 */
	public SubmoduleStatusType getStatusType() {
		return statusType;
	}

	public SubmoduleStatusInfo(SubmoduleStatusType statusType, String path,
							   ObjectId commitId, ObjectId headId) {
		this.statusType = statusType;
		this.path = path;
		this.commitId = commitId;
		this.headId = headId;
	}
}

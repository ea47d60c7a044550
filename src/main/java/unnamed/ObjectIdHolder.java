/*
 * Wraps one fixed ObjectId as a JGit BitmapObject whose type is always 1, JGit's commit type code.
 */
package unnamed;

import org.eclipse.jgit.lib.BitmapObject;
import org.eclipse.jgit.lib.ObjectId;

public class ObjectIdHolder extends BitmapObject {
	private final ObjectId objectId;

	public ObjectIdHolder(ObjectId objectId) {
		this.objectId = objectId;
	}

	public ObjectId getObjectId() {
		return objectId;
	}

       @Override
    public int getType() {
        return 1;
    }

}

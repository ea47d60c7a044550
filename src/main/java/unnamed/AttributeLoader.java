/*
 * Reads the repository's info/attributes file into a fresh AttributesNode, using the repository's
 * own filesystem abstraction to resolve the path under its git directory.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.File;
import org.eclipse.jgit.attributes.AttributesNode;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

public class AttributeLoader extends AttributesNode {

	public final Repository source;

	private static final String ATTRIBUTES_STORE = "info/attributes";

	public AttributeLoader(Repository repository) {
		source = repository;
	}

	public AttributesNode loadAttributes() throws IOException {
		AttributesNode attributes = new AttributesNode();

		File file = source.getFS().resolve(source.getDirectory(), ATTRIBUTES_STORE);
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				attributes.parse(in);
			}
		}

		// Null means no rules: it is returned both when the file is absent and when it parses to
		// nothing.
		return attributes.getRules().isEmpty() ? null : attributes;
	}
}

package unnamed;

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

		Repository.pathAdder.addPaths(attributes,
				source.getFileSystem().readFile(source.getRootPath(), ATTRIBUTES_STORE));

		return attributes.getEntries().isEmpty() ? null : attributes;
	}
}

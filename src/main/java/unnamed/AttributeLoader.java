package unnamed;

import java.io.IOException;

public class AttributeLoader extends ConfigFileReader {

	public final Repository source;

	private static final String ATTRIBUTES_STORE = "info/attributes";

	public AttributeLoader(Repository repository) {
		source = repository;
	}

	public ConfigFileReader loadAttributes() throws IOException {
		ConfigFileReader attributes = new ConfigFileReader();

		AttributeCodecs.pathAdder.addPaths(attributes,
				source.getFileSystem().readFile(source.getRootPath(), ATTRIBUTES_STORE));

		return attributes.getEntries().isEmpty() ? null : attributes;
	}
}

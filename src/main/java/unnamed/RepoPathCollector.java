/*
 * Loads the git attributes file named in the repository's core configuration into a fresh
 * AttributesNode. collectPaths reads the configured path, expands a leading "~/" against the file
 * system's user home, otherwise resolves the path with no base directory, and parses the file if
 * it exists. It returns null when no path is set, the file is missing or parsing yields no rules.
 */
package unnamed;

import org.eclipse.jgit.util.FS;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.File;
import org.eclipse.jgit.attributes.AttributesNode;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.lib.CoreConfig;

public class RepoPathCollector extends AttributesNode {

    public final Repository repository;

    public RepoPathCollector(Repository repository) {
        this.repository = repository;
    }

    public AttributesNode collectPaths() throws IOException {
        // A new node is filled and returned; this object's own inherited rules are not touched.
        AttributesNode attributes = new AttributesNode();
        FS bundleUtils = repository.getFS();
        String configurationPath = repository.getConfig().get(CoreConfig.KEY).getAttributesFile();
        if (configurationPath != null) {
            // "~/" is resolved against the user home returned by userHome()
            File file = configurationPath.startsWith("~/")
                    ? bundleUtils.resolve(bundleUtils.userHome(), configurationPath.substring(2))
                    : bundleUtils.resolve(null, configurationPath);
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    attributes.parse(in);
                }
            }
        }
        return attributes.getRules().isEmpty() ? null : attributes;
    }
}

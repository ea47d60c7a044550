package unnamed;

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
        AttributesNode attributes = new AttributesNode();
        BundleUtils bundleUtils = repository.getTree();
        String configurationPath = repository.getConfig().get(CoreConfig.KEY).O8〇oO8〇88jxhbf();
        if (configurationPath != null) {
            // "~/" is resolved against the root returned by getRoot()
            Repository.pathAdder.add(attributes,
                    configurationPath.startsWith("~/")
                            ? bundleUtils.resolve(bundleUtils.getRoot(), configurationPath.substring(2))
                            : bundleUtils.resolve(null, configurationPath));
        }
        return attributes.getEntries().isEmpty() ? null : attributes;
    }
}

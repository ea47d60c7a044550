/*
 * Supplies the shared configuration for building repositories on top of the base repository
 * builder. It adds two settings objects, a cache config and settings. setup fills in defaults for
 * them, and the concrete repository is left to subclasses through build. The file-based setters
 * take no real files: null does nothing and is returned as the builder, while other values throw.
 */
package unnamed;

import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import java.io.File;
import java.io.IOException;

public abstract class AdRequestBuilder<B extends AdRequestBuilder, R extends DfsRepositoryBase> extends BaseRepositoryBuilder<B, R> {
    private RepositoryDescription cacheConfig;
    private AdSettings settings;

    @Override
    public B setup() throws IllegalArgumentException, IOException {
        // The base-class setup runs first. Each default is created only when nothing was set, so
        // values passed to setCacheConfig or setSettings beforehand are kept.
        super.setup();
        if (getCacheConfig() == null) {
            setCacheConfig(new RepositoryDescription());
        }
        if (getSettings() == null) {
            setSettings(new AdSettings());
        }
        return (B) self();
    }

    // Only a null file is accepted here
    @Override
    public B setInputFile(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return (B) self();
    }

    /**
     * This follows the same rule as setInputFile: null leaves the builder unchanged, and any
     * non-null directory throws IllegalArgumentException.
     */
    @Override
    public B setBaseDirectory(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return (B) self();
    }

    public RepositoryDescription getCacheConfig() {
        return cacheConfig;
    }

    @Override
    public B setWorkDirectory(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return (B) self();
    }

    /**
     * This setter, like setWorkDirectory above, accepts only null, so a builder never carries an
     * index file.
     */
    @Override
    public B setIndexFile(File file) {
        if (file != null) {
            throw new IllegalArgumentException();
        }
        return (B) self();
    }

    public AdSettings getSettings() {
        return settings;
    }

    @Override
    public B setAlternateDirectory(File file) {
        // This setter differs from the other file setters because it throws even when given null.
        throw new UnsupportedOperationException(MessageTexts.get().unsupportedOperationMessage);
    }

    public B setCacheConfig(RepositoryDescription repositoryDescription) {
        cacheConfig = repositoryDescription;
        return (B) self();
    }

    public B setSettings(AdSettings adSettings) {
        settings = adSettings;
        return (B) self();
    }

    /**
     * Subclasses create the repository here. cacheConfig and settings are non-null only if setup
     * has run first or both were set explicitly.
     */
    @Override
    public abstract R build() throws IOException;
}

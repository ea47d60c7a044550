/*
 * Supplier that always returns the `Resource` given at construction, running
 * `MemberModel.checkResource` on it before every return.
 */
package unnamed;

import java.io.IOException;

public final class SourceSupplier implements ResourceProviders.ResourceSupplier {
    public final Resource source;

    public SourceSupplier(Resource resource) {
        this.source = resource;
    }

    @Override
    public final Resource get() throws IOException {
        Resource resource = this.source;
        MemberModel.checkResource(resource);
        return resource;
    }
}

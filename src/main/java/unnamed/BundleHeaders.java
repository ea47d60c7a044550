package unnamed;

import org.eclipse.jgit.transport.PackTransport;

public interface BundleHeaders extends PackTransport {
  /** First line of a version 2 bundle. */
  String BUNDLE_HEADER_V2 = "# v2 git bundle";
}

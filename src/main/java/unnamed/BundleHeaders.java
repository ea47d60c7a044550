package unnamed;

public interface BundleHeaders extends BundleSource {
  /** First line of a version 2 bundle. */
  String BUNDLE_HEADER_V2 = "# v2 git bundle";
}

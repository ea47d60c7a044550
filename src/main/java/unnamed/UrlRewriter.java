package unnamed;

import androidx.annotation.Nullable;

/** Rewrites URLs. */
public interface UrlRewriter {

  /**
   * Rewrites {@code url}, returning the new URL. {@code null} is returned, if the URL can not be
   * rewritten.
   */
  @Nullable
  String rewriteUrl(String url);
}

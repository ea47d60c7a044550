// Stand-in for the Kuaishou ad SDK (not served): one picture of a native ad.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}

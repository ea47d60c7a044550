// Stand-in for the Kuaishou ad SDK (not served): marks an int as an extra-reward type.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}

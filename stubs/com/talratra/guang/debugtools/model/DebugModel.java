// Stand-in for the maker's debug-tool SDK page model (com.talratra.guang.debugtools.model.DebugModel), which no
// registry serves: a debug page, known by its tag.
package com.talratra.guang.debugtools.model;

import java.io.Serializable;

public abstract class DebugModel implements Serializable {
    public abstract long getDebugModelTag();
}

/*
 * Mutable holder pairing a submodule name with the SubmoduleDeinitStatus recorded for it. The
 * constructor sets both values, and the setters replace each one on its own with no validation.
 */
package unnamed;

import org.eclipse.jgit.api.SubmoduleDeinitCommand;

public class SubmoduleEntry {
    private String name;
    private SubmoduleDeinitCommand.SubmoduleDeinitStatus status;

    public SubmoduleEntry(String name, SubmoduleDeinitCommand.SubmoduleDeinitStatus status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SubmoduleDeinitCommand.SubmoduleDeinitStatus getStatus() {
        return this.status;
    }

    public void setStatus(SubmoduleDeinitCommand.SubmoduleDeinitStatus status) {
        this.status = status;
    }
}

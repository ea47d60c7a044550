package unnamed;

import java.util.Objects;

/** One "name = value" line of a git-style config, under its section and subsection (what AliasIndex sorts and looks up). */
public class ConfigLine {
    public String section;
    public String subsection;
    public String name;
    public String value;

    /** Section and name match regardless of case, the subsection exactly. */
    public boolean matches(String section, String subsection, String name) {
        return matches(section, subsection) && name != null && name.equalsIgnoreCase(this.name);
    }

    public boolean matches(String section, String subsection) {
        return section != null && section.equalsIgnoreCase(this.section) && Objects.equals(subsection, this.subsection);
    }
}

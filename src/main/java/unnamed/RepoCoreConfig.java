/*
 * Reads the "core" section of a JGit Config once, at construction, into final fields, using a
 * fixed default for each key that is absent. FACTORY is the SectionParser through which Config
 * builds instances, because the constructor is private. The getters then return those snapshotted
 * values.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.CoreConfig;

public class RepoCoreConfig {
    public static final Config.SectionParser<RepoCoreConfig> FACTORY = s -> new RepoCoreConfig(s);

    private final CoreConfig.AutoCRLF autoCrlf;

    private final boolean dirNoGitLinks;

    private final CoreConfig.EOL eol;

    private final boolean fileMode;

    private final CoreConfig.CheckStat checkStat;

    private final CoreConfig.SymLinks symLinks;

    private final CoreConfig.HideDotFiles hideDotFiles;

    /**
     * The defaults are filemode true, autocrlf FALSE, eol NATIVE, checkstat DEFAULT, symlinks
     * TRUE, hidedotfiles DOTGITONLY and dirNoGitLinks false.
     */
    private RepoCoreConfig(Config reader) {
        // This is the only key read with the overload that takes no subsection argument. The other
        // keys pass null for the subsection explicitly.
        fileMode = reader.getBoolean("core", "filemode", true);
        autoCrlf = reader.getEnum("core", null, "autocrlf", CoreConfig.AutoCRLF.FALSE);
        eol = reader.getEnum("core", null, "eol", CoreConfig.EOL.NATIVE);
        checkStat = reader.getEnum("core", null, "checkstat", CoreConfig.CheckStat.DEFAULT);
        symLinks = reader.getEnum("core", null, "symlinks", CoreConfig.SymLinks.TRUE);
        hideDotFiles = reader.getEnum("core", null, "hidedotfiles", CoreConfig.HideDotFiles.DOTGITONLY);
        dirNoGitLinks = reader.getBoolean("core", null, "dirNoGitLinks", false);
    }

    public CoreConfig.AutoCRLF getAutoCrlf() {
        return autoCrlf;
    }

    public boolean isDirNoGitLinks() {
        return dirNoGitLinks;
    }

    public CoreConfig.EOL getEol() {
        return eol;
    }

    public boolean isFileMode() {
        return fileMode;
    }

    public CoreConfig.CheckStat getCheckStat() {
        return checkStat;
    }

    public CoreConfig.HideDotFiles getHideDotFiles() {
        return hideDotFiles;
    }

    public CoreConfig.SymLinks getSymLinks() {
        return symLinks;
    }
}

/*
 * An abstract strategy that produces a Merger from an inserter and a config, from a repository, or
 * from a repository and a flag. It also holds a process-wide registry keyed by getName(). The
 * static block registers the five built-in instances, and register rejects a name already present
 * with IllegalArgumentException. All registry methods are synchronized on the class.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.Merger;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;

// 按名称登记的策略，名称不可重复
public abstract class ConflictStrategy {

    /**
     * These fields are declared above the static block, so they are set before registerInstance
     * reads them.
     */
    public static final ConflictStrategy OURS = new ArrayWalkFactory("ours", 0);
    public static final ConflictStrategy THEIRS = new ArrayWalkFactory("theirs", 1);
    public static final ResolverStrategy PRIMARY_RESOLVER = new PrimaryResolver();
    public static final ResolverStrategy SECONDARY_RESOLVER = new SecondaryResolver();
    public static final ResolverStrategy TERTIARY_RESOLVER = new TertiaryResolver();
    private static final HashMap<String, ConflictStrategy> REGISTRY = new HashMap<String, ConflictStrategy>();

    public static void registerInstance(ConflictStrategy param) {
        register(param.getName(), param);
    }

    public static synchronized void register(String key, ConflictStrategy param) {
        if (REGISTRY.containsKey(key)) {
            String message = JGitText.get().mergeStrategyAlreadyExistsAsDefault;
            String formattedMessage = MessageFormat.format(message, key);
            throw new IllegalArgumentException(formattedMessage);
        }
        REGISTRY.put(key, param);
    }

    /**
     * Returns null for an unknown name; lookup is case-sensitive.
     */
    public static synchronized ConflictStrategy fromName(String name) {
        return REGISTRY.get(name);
    }

    /**
     * The array follows HashMap iteration order, not registration order.
     */
    public static synchronized ConflictStrategy[] values() {
        int size = REGISTRY.size();
        ConflictStrategy[] result = new ConflictStrategy[size];
        Collection<ConflictStrategy> values = REGISTRY.values();
        values.toArray(result);
        return result;
    }

    static {
        registerInstance(OURS);
        registerInstance(THEIRS);
        registerInstance(PRIMARY_RESOLVER);
        registerInstance(SECONDARY_RESOLVER);
        registerInstance(TERTIARY_RESOLVER);
    }

    public abstract String getName();

    public abstract Merger resolve(ObjectInserter param, Config param2);

    public abstract Merger apply(Repository param);

    public abstract Merger merge(Repository param, boolean param2);
}

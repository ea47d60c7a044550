/*
 * Creates JGit hooks for a repository, with optional output and error streams. The two pre-push
 * methods first ask the TreeEntryLookup singleton for a hook when it is enabled; a non-null result
 * is returned, after a conflict warning if a native hook is present. When lookup is disabled or
 * gives null, they fall back to JGit's Hooks.prePush. The commit-message, pre-commit and
 * post-commit methods pass their arguments straight to the matching Hooks factory.
 */
package unnamed;

import org.eclipse.jgit.hooks.CommitMsgHook;
import org.eclipse.jgit.hooks.Hooks;
import org.eclipse.jgit.hooks.PostCommitHook;
import org.eclipse.jgit.hooks.PreCommitHook;
import org.eclipse.jgit.hooks.PrePushHook;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Repository;
import java.io.PrintStream;
import java.text.MessageFormat;

public class ComponentFactory {

    /**
     * 创建 PrePushHook，启用时优先使用 TreeEntryLookup 提供的实例
     */
    public static PrePushHook createStreamFilter(Repository repository, PrintStream outputStream) {
        // Each call re-checks isEnabled on the singleton, so turning it on or off changes which
        // hook later calls return.
        if (TreeEntryLookup.getInstance().isEnabled()) {
            PrePushHook filter = TreeEntryLookup.getInstance().createFilter(repository, outputStream);
            if (filter != null) {
                if (filter.isNativeHookPresent()) {
                    // A null outputStream is allowed, so the warning goes to System.out instead of
                    // failing.
                    PrintStream output = outputStream != null ? outputStream : System.out;
                    // The conflict is only reported; the lookup's hook is still returned below,
                    // with the native hook present.
                    output.println(MessageFormat.format(JGitText.get().lfsHookConflict, repository));
                }
                return filter;
            }
        }
        // Reached when lookup is disabled or returned null.
        return Hooks.prePush(repository, outputStream);
    }

    /**
     * 创建 CommitMsgHook
     */
    public static CommitMsgHook createWriterPrinter(Repository repository, PrintStream outputStream) {
        return Hooks.commitMsg(repository, outputStream);
    }

    /**
     * 创建 PostCommitHook
     */
    public static PostCommitHook createValuePrinter(Repository repository, PrintStream outputStream) {
        return Hooks.postCommit(repository, outputStream);
    }

    /**
     * 创建 PreCommitHook
     */
    public static PreCommitHook createStreamPrinter(Repository repository, PrintStream outputStream) {
        return Hooks.preCommit(repository, outputStream);
    }

    /**
     * 使用两个输出流创建 PrePushHook，启用时优先使用 TreeEntryLookup 提供的实例
     */
    public static PrePushHook createStreamFilterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        if (TreeEntryLookup.getInstance().isEnabled()) {
            // Same choice as createStreamFilter, but the lookup receives the error stream as well.
            PrePushHook filter = TreeEntryLookup.getInstance().getFilter(repository, outputStream, errorStream);
            if (filter != null) {
                if (filter.isNativeHookPresent()) {
                    // The warning goes to the output stream, not errorStream, with the same
                    // System.out fallback.
                    PrintStream output = outputStream != null ? outputStream : System.out;
                    output.println(MessageFormat.format(JGitText.get().lfsHookConflict, repository));
                }
                return filter;
            }
        }
        // Fallback passes both streams on to JGit.
        return Hooks.prePush(repository, outputStream, errorStream);
    }

    /**
     * 使用两个输出流创建 PreCommitHook
     */
    public static PreCommitHook createStreamPrinterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        return Hooks.preCommit(repository, outputStream, errorStream);
    }

    /**
     * 使用两个输出流创建 PostCommitHook
     */
    public static PostCommitHook createValuePrinterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        return Hooks.postCommit(repository, outputStream, errorStream);
    }

    /**
     * 使用两个输出流创建 CommitMsgHook
     */
    public static CommitMsgHook createWriterPrinterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        return Hooks.commitMsg(repository, outputStream, errorStream);
    }
}

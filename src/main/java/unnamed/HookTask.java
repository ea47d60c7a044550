package unnamed;

import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.lib.Repository;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.eclipse.jgit.api.errors.AbortedByHookException;
import org.eclipse.jgit.util.ProcessResult;

/**
 * A task which runs a specific hook.
 * 用于执行特定Git钩子的任务基类
 */
public abstract class HookTask<T> implements Callable<T> {
    /** The owning repo. */
    private final Repository repository;
    /** The stream used for the hook's standard output. */
    public final PrintStream outputStream;
    /** The stream used for the hook's error output. */
    public final PrintStream errorStream;

    /**
     * @param repository
     *            the repository.
     * @param outputStream
     *            the output stream, or {@code null} for {@code System.out}.
     * @param errorStream
     *            the error stream, or {@code null} for {@code System.err}.
     */
    public HookTask(Repository repository, PrintStream outputStream,
                    PrintStream errorStream) {
        this.repository = repository;
        this.outputStream = outputStream;
        this.errorStream = errorStream;
    }

    /**
     * @param repository
     *            the repository.
     * @param outputStream
     *            the output stream, or {@code null} for {@code System.out}.
     */
    public HookTask(Repository repository, PrintStream outputStream) {
        this(repository, outputStream, null);
    }

    /**
     * Runs the hook.
     *
     * @throws AbortedByHookException
     *             if the hook ran with an error.
     */
    public void executeHook() throws AbortedByHookException {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        TeeOutputStream errorStream = new TeeOutputStream(err,
                getErrorStream());
        PrintStream errorPrintStream = null;
        try {
            errorPrintStream = new PrintStream(errorStream, false,
                    StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 charset should be supported
        }

        Repository repo = getRepository();

        // Run the hook
        FS bundleUtils = repo
                .getFS();
        if (bundleUtils == null) {
            bundleUtils = FS.DETECTED;
        }
        ProcessResult result = bundleUtils
                .runHookIfPresent(repo, getHookName(),
                        getArguments(), getOutputStream(), errorPrintStream,
                        getInputText());

        if (result.isExecutedWithError()) {
            throw new AbortedByHookException(new String(err.toByteArray(), StandardCharsets.UTF_8),
                    getHookName(), result.getExitCode());
        }
    }

    /**
     * Implementations should override this method to run the hook.
     *
     * @return the result of this task.
     * @throws IOException
     *             if something goes wrong while running this task.
     * @throws AbortedByHookException
     *             if the hook indicates that the operation should be aborted.
     */
    @Override
    public abstract T call() throws IOException, AbortedByHookException;

    /**
     * Get the name of the hook.
     *
     * @return the name of the hook to run.
     */
    public abstract String getHookName();

    /**
     * Get the text that should be sent to the hook's {@code stdin}.
     *
     * @return the text to pipe on {@code stdin} of the hook process or
     *         {@code null}.
     */
    public String getInputText() {
        return null;
    }

    /**
     * Get the arguments that should be passed as command-line arguments to the
     * hook.
     *
     * @return the arguments to pass to the hook.
     */
    public String[] getArguments() {
        return new String[0];
    }

    /**
     * @return the repository
     */
    public Repository getRepository() {
        return repository;
    }

    /**
     * @return the error stream, or {@code System.err} if none was given
     */
    public PrintStream getErrorStream() {
        return errorStream == null
                ? System.err : errorStream;
    }

    /**
     * @return the output stream, or {@code System.out} if none was given
     */
    public PrintStream getOutputStream() {
        return outputStream == null
                ? System.out : outputStream;
    }

    /**
     * @return if the hook exists for this task.
     */
    public boolean hasHook() {
        FS bundleUtils = getRepository()
                .getFS();
        if (bundleUtils == null) {
            bundleUtils = FS.DETECTED;
        }
        return bundleUtils.findHook(getRepository(),
                getHookName()) != null;
    }
}

package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Repository;
import java.io.PrintStream;
import java.text.MessageFormat;

public class ComponentFactory {

    /**
     * 创建 StreamFilter，启用时优先使用 TreeEntryLookup 提供的实例
     */
    public static StreamFilter createStreamFilter(Repository repository, PrintStream outputStream) {
        if (TreeEntryLookup.getInstance().isEnabled()) {
            StreamFilter filter = TreeEntryLookup.getInstance().createFilter(repository, outputStream);
            if (filter != null) {
                if (filter.shouldPrintWarning()) {
                    PrintStream output = outputStream != null ? outputStream : System.out;
                    output.println(MessageFormat.format(JGitText.get().lfsHookConflict, repository));
                }
                return filter;
            }
        }
        return new StreamFilter(repository, outputStream);
    }

    /**
     * 创建 WriterPrinter
     */
    public static WriterPrinter createWriterPrinter(Repository repository, PrintStream outputStream) {
        return new WriterPrinter(repository, outputStream);
    }

    /**
     * 创建 ValuePrinter
     */
    public static ValuePrinter createValuePrinter(Repository repository, PrintStream outputStream) {
        return new ValuePrinter(repository, outputStream);
    }

    /**
     * 创建 StreamPrinter
     */
    public static StreamPrinter createStreamPrinter(Repository repository, PrintStream outputStream) {
        return new StreamPrinter(repository, outputStream);
    }

    /**
     * 使用两个输出流创建 StreamFilter，启用时优先使用 TreeEntryLookup 提供的实例
     */
    public static StreamFilter createStreamFilterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        if (TreeEntryLookup.getInstance().isEnabled()) {
            StreamFilter filter = TreeEntryLookup.getInstance().getFilter(repository, outputStream, errorStream);
            if (filter != null) {
                if (filter.shouldPrintWarning()) {
                    PrintStream output = outputStream != null ? outputStream : System.out;
                    output.println(MessageFormat.format(JGitText.get().lfsHookConflict, repository));
                }
                return filter;
            }
        }
        return new StreamFilter(repository, outputStream, errorStream);
    }

    /**
     * 使用两个输出流创建 StreamPrinter
     */
    public static StreamPrinter createStreamPrinterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        return new StreamPrinter(repository, outputStream, errorStream);
    }

    /**
     * 使用两个输出流创建 ValuePrinter
     */
    public static ValuePrinter createValuePrinterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        return new ValuePrinter(repository, outputStream, errorStream);
    }

    /**
     * 使用两个输出流创建 WriterPrinter
     */
    public static WriterPrinter createWriterPrinterDual(Repository repository, PrintStream outputStream, PrintStream errorStream) {
        return new WriterPrinter(repository, outputStream, errorStream);
    }
}

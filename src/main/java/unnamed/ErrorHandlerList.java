/*
 * Collects Hamcrest matchers and merges them into one matcher over Throwable. With exactly one
 * matcher, it is cast and used as is. With any other count, all of them are combined with allOf.
 * The result is wrapped by StacktracePrintingMatcher.isThrowable.
 */
package unnamed;

import org.hamcrest.CoreMatchers;
import org.hamcrest.Matcher;
import org.junit.internal.matchers.StacktracePrintingMatcher;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandlerList
{
    private final List<Matcher<?>> handlers = new ArrayList<>();

    private Matcher<Throwable> buildHandler()
    {
        if (handlers.size() == 1)
            return asThrowableHandler(handlers.get(0));

        // With zero handlers this branch is also taken, with an empty list, so a caller can use
        // hasHandlers to tell that case apart first.
        return CoreMatchers.allOf(copyHandlers());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private List<Matcher<? super Throwable>> copyHandlers()
    {
        // The raw cast lets matchers of any declared type go into allOf as Throwable matchers; the
        // copy also keeps later addHandler calls out of the combined matcher.
        return new ArrayList<Matcher<? super Throwable>>((List) handlers);
    }

    public void addHandler(Matcher<?> handler)
    {
        handlers.add(handler);
    }

    public boolean hasHandlers()
    {
        return !handlers.isEmpty();
    }

    public Matcher<Throwable> combinedHandler()
    {
        return StacktracePrintingMatcher.isThrowable(buildHandler());
    }

    private Matcher<Throwable> asThrowableHandler(Matcher<?> input)
    {
        @SuppressWarnings("unchecked")
		Matcher<Throwable> handler = (Matcher<Throwable>)input;
        return handler;
    }
}

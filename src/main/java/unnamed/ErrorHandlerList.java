package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandlerList
{
    private final List<Matcher2<?>> handlers = new ArrayList<>();

    private Matcher2<Throwable> buildHandler()
    {
        if (handlers.size() == 1)
            return asThrowableHandler(handlers.get(0));

        return CompositeMatchers.allOf(copyHandlers());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private List<Matcher2<? super Throwable>> copyHandlers()
    {
        return new ArrayList<Matcher2<? super Throwable>>((List) handlers);
    }

    public void addHandler(Matcher2<?> handler)
    {
        handlers.add(handler);
    }

    public boolean hasHandlers()
    {
        return !handlers.isEmpty();
    }

    public Matcher2<Throwable> combinedHandler()
    {
        return ThrowableMatcherWrapper.wrap(buildHandler());
    }

    private Matcher2<Throwable> asThrowableHandler(Matcher2<?> input)
    {
        @SuppressWarnings("unchecked")
		Matcher2<Throwable> handler = (Matcher2<Throwable>)input;
        return handler;
    }
}

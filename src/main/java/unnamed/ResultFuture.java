package unnamed;

import java.util.concurrent.Future;

/**
 * One handle that is both a Future and a RequestTarget of the same R.
 */
public interface ResultFuture<R> extends Future<R>, RequestTarget<R> { }

package unnamed;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

/**
 * One handle that is both a Future and a Target of the same R.
 */
public interface ResultFuture<R> extends Future<R>, Target<R> { }

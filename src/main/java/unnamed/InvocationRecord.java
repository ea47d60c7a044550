/*
 * Holds an EventBus, two objects and a reflected Method. The constructor rejects a null in any
 * argument with a NullPointerException from Guava's checkNotNull. The fields are final, so the
 * getters never return null.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.EventBus;

import java.lang.reflect.Method;

public class InvocationRecord {
  private final EventBus target;
  private final Object first;
  private final Object second;
  private final Method method;

  public InvocationRecord(EventBus target, Object first, Object second, Method method) {
    this.target = Preconditions.checkNotNull(target);
    this.first = Preconditions.checkNotNull(first);
    this.second = Preconditions.checkNotNull(second);
    this.method = Preconditions.checkNotNull(method);
  }

  public Object getFirst() {
    return first;
  }

  public Object getSecond() {
    return second;
  }

  public EventBus getTarget() {
    return target;
  }

  public Method getMethod() {
    return method;
  }
}

package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

/**
 * Keyframes of a value of type V; subclasses build the animation that yields O from them.
 */
public abstract class AbstractSequenceFactory<V, O> implements KeyframeSource<V, O> {
  protected final List<Keyframe<V>> keyframes;

  public AbstractSequenceFactory(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  /** A single static keyframe holding value. */
  public AbstractSequenceFactory(V value) {
    this(Collections.singletonList(new Keyframe<>(value)));
  }

  @Override
  public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  /** Static when there is no keyframe, or a single keyframe whose start and end values match. */
  @Override
  public boolean isStatic() {
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }
}

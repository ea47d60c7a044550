package unnamed;

import java.util.List;

/**
 * K types both keyframes and the animation; A appears only in the created animation.
 */
public interface KeyframeSource<K, A> {
  List<Keyframe<K>> getKeyframes();

  boolean isStatic();

  Animation2<K, A> createAnimation();
}

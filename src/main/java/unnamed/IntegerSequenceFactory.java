package unnamed;

import java.util.List;

public class IntegerSequenceFactory extends AbstractSequenceFactory<Integer, Integer> {

  public IntegerSequenceFactory(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public Animation2<Integer, Integer> createSequence() {
    // Each call builds a new sequence over the same keyframes.
    return new IntegerSequence(keyframes);
  }
}

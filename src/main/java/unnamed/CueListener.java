package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/** Listener for lists of {@link Cue}s. */
public interface CueListener {

  /**
   * Called with a list of {@link Cue}s.
   *
   * @param cues The {@link List} of {@link Cue}s
   */
  void onCuesBuilt(List<Cue> cues);
}

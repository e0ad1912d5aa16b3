package audio;

/** A processing stage that audio passes through before the AudioTrack. */
public interface AudioStage {
}

package audio;

/** The format of the stream an AudioTrack is made for. */
public final class StreamFormat {
}

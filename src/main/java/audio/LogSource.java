package audio;

/** Where a Logger message comes from. */
public interface LogSource {
}

package audio;

/** The first part of a ComponentPair. */
public interface PrimaryComponent {
}

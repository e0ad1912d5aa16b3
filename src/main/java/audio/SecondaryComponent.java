package audio;

/** The second part of a ComponentPair. */
public interface SecondaryComponent {
}

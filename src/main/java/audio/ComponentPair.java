/*
 * Holds one primary and one secondary component in final fields set by the constructor.
 */
package audio;

public final class ComponentPair {
    public final PrimaryComponent first;
    public final SecondaryComponent second;

    public ComponentPair(PrimaryComponent first, SecondaryComponent second) {
        this.first = first;
        this.second = second;
    }
}

/*
 * Holds one API feature name, public and fixed at construction.
 */
package features;

/** A named feature of an API. */
public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}

/*
 * It has one method, so a lambda such as () -> "v" implements it.
 */
package provider;

/** A value handed to an ObservableCache. */
public interface CacheValue {
    Object get();
}

/*
 * A one-method factory; what the input and the result are depends on the implementation.
 */
package audio;

/** Makes a component from what a ProviderHandle provides. */
public interface ComponentModule {
    Object create(Object input);
}

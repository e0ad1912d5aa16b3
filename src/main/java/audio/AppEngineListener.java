/*
 * Declares no methods, so a class can implement it without adding any code.
 */
package audio;

public interface AppEngineListener {
}

/*
 * Adds nothing to InstanceProvider and only gives providers a separate type.
 */
package audio;

public interface FallbackProvider extends InstanceProvider {
}

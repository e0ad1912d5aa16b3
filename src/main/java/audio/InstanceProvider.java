/*
 * The base provider type; provide() returns an instance typed only as Object.
 */
package audio;

public interface InstanceProvider {
    Object provide();
}

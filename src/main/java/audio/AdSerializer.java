/*
 * Declares no methods; ConfiguredService holds one of these as its serializer.
 */
package audio;

public interface AdSerializer {
}

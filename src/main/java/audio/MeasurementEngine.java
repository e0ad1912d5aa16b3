/*
 * Declares no methods; MeasurementBinding holds one beside its AdConfig.
 */
package audio;

public interface MeasurementEngine {
}

/*
 * Pairs an engine with its config, both set once in the constructor without checks.
 */
package audio;

/** A MeasurementEngine and the AdConfig it measures with. */
public final class MeasurementBinding {
    public final MeasurementEngine engine;
    public final AdConfig config;

    public MeasurementBinding(MeasurementEngine engine, AdConfig config) {
        this.engine = engine;
        this.config = config;
    }
}

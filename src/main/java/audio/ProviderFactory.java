/*
 * Builds one result per provide call, chosen by kind from its two dependencies. Kinds 0 and 2 bind
 * a listener from the first dependency to an executor, taken from the second dependency or the
 * shared default executor. Kind 1 pairs a measurement engine with an ad config. Any other kind,
 * including the 3 set by the module constructor, passes the handle's value to the module's create.
 */
package audio;

import java.util.concurrent.Executor;

import support.Checks;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;
    public final InstanceProvider firstDependency;
    public final Object secondDependency;

    public ProviderFactory(ComponentModule module, ProviderHandle handle) {
        this.kind = 3;
        this.secondDependency = module;
        this.firstDependency = handle;
    }

    /**
     * secondDependency's type must match the kind, or the casts in provide throw
     * ClassCastException.
     */
    public ProviderFactory(InstanceProvider firstDependency, InstanceProvider secondDependency, int kind) {
        this.kind = kind;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object provide() {
        return switch (this.kind) {
            case 0 -> {
                ClockListener clock = (ClockListener) this.firstDependency.provide();
                Executor executor = (Executor) ((InstanceProvider) this.secondDependency).provide();
                yield new ListenerBinding(clock, executor);
            }
            case 1 -> {
                MeasurementEngine measurementEngine = (MeasurementEngine) this.firstDependency.provide();
                AdConfig measurementConfig = ((AdConfigProvider) ((InstanceProvider) this.secondDependency)).provideValue();
                yield new MeasurementBinding(measurementEngine, measurementConfig);
            }
            case 2 -> {
                AppEngineListener appEngine = (AppEngineListener) this.firstDependency.provide();
                // Kind 2 ignores secondDependency and uses the shared default executor instead.
                TaskExecutor executor = SharedExecutors.defaultExecutor;
                Checks.checkNotNull(executor);
                yield new ListenerBinding(appEngine, executor);
            }
            default -> ((ComponentModule) this.secondDependency).create(((ProviderHandle) this.firstDependency).provide());
        };
    }
}

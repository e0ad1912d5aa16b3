/*
 * Supplies a ConfiguredService built from the context, serializer and config when the config
 * carries service options, and otherwise whatever the fallback provider returns. The context and
 * serializer are resolved on every call, even when the fallback is used.
 */
package audio;

import android.content.Context;

public final class ServiceProvider implements InstanceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider schemaProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider fallbackProvider;

    public ServiceProvider(InstanceProvider contextProvider, SerializerProvider schemaProvider, InstanceProvider configProvider, FallbackProvider fallbackProvider) {
        this.contextProvider = contextProvider;
        this.schemaProvider = schemaProvider;
        this.configProvider = configProvider;
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public final Object provide() {
        Context context = (Context) this.contextProvider.provide();
        AdSerializer serialization = ((SerializerProvider) this.schemaProvider).provideValue();
        AdConfig config = ((AdConfigProvider) this.configProvider).provideValue();
        // When serviceOptions is set, requestInfo must be non-null too, since its identifier is
        // read directly.
        if (config.serviceOptions != null) {
            return new ConfiguredService(context, serialization, config.serviceOptions, config.requestInfo.identifier);
        }
        return this.fallbackProvider.provide();
    }
}

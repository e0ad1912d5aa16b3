/*
 * Supplies an AdSerializer; provide() forwards to provideValue() for callers that only know
 * InstanceProvider.
 */
package audio;

public interface SerializerProvider extends InstanceProvider {
    AdSerializer provideValue();

    @Override
    default Object provide() {
        return provideValue();
    }
}

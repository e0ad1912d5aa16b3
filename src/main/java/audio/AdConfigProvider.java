/*
 * Supplies an AdConfig; provide() forwards to provideValue() for callers that only know
 * InstanceProvider.
 */
package audio;

public interface AdConfigProvider extends InstanceProvider {
    AdConfig provideValue();

    @Override
    default Object provide() {
        return provideValue();
    }
}

package audio;

/** The provider a ComponentModule takes its input from. */
public interface ProviderHandle extends InstanceProvider {
}

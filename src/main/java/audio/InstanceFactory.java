package audio;

/** An InstanceProvider that makes its instance from other providers. */
public interface InstanceFactory extends InstanceProvider {
}

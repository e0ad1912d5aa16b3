/*
 * Subclasses decide which Random instance getRandom hands out to callers.
 */
package platform;

import java.util.Random;

/** A source of random numbers backed by a java.util.Random. */
public abstract class RandomBase {

    public abstract Random getRandom();
}

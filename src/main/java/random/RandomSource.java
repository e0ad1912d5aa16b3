/*
 * Returns the calling thread's ThreadLocalRandom as this RandomBase's Random, after passing it
 * through NullChecks.checkExpressionValue.
 */
package random;

import internal.NullChecks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomSource extends platform.RandomBase {

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkExpressionValue(current, "current()");
        return current;
    }
}

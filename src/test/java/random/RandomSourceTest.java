/*
 * Checks that RandomSource.getRandom returns the very object ThreadLocalRandom.current() gives on
 * the calling thread.
 */
package random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class RandomSourceTest {
    @Test
    public void givesTheCallingThreadsRandom() {
        assertSame(ThreadLocalRandom.current(), new RandomSource().getRandom());
    }
}

/*
 * A read-only view over a set: changing it through this class throws, but changes to the
 * underlying set still show through.
 */
package audio;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** An unmodifiable set. */
public final class FixedSet {
    private final Set<Object> elements;

    FixedSet(Set<Object> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    public Iterator<Object> elementIterator() {
        return this.elements.iterator();
    }
}

/*
 * Two sets with no locking of their own. valueSet starts null, and that null marks the phase when
 * wrappers go into objectSet.
 */
package cache;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects values. Until valueSet exists, CacheValue wrappers go into objectSet; after that their
 * values go into valueSet. Code touching either set locks the cache.
 */
public final class ObservableCache {
    public final Set<Object> objectSet = new HashSet<>();
    public Set<Object> valueSet;
}

/*
 * A fixed list backed by an array. toArray returns a copy, so callers cannot change the stored
 * elements.
 */
package audio;

/** An unmodifiable list, made with a FixedListBuilder. */
public final class FixedList {
    private final Object[] elements;

    FixedList(Object[] elements) {
        this.elements = elements;
    }

    public static FixedListBuilder builder() {
        return new FixedListBuilder();
    }

    public Object[] toArray() {
        return this.elements.clone();
    }
}

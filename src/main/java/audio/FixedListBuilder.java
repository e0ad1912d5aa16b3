/*
 * Collects elements in order and copies them into a new array on build, so later adds do not
 * change a list that is already built.
 */
package audio;

import java.util.ArrayList;
import java.util.List;

public final class FixedListBuilder {
    private final List<Object> elements = new ArrayList<>();

    public void add(Object element) {
        this.elements.add(element);
    }

    public FixedList build() {
        return new FixedList(this.elements.toArray());
    }
}

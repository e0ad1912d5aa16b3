/*
 * Robolectric tests for two listeners. DeferredActionRunnable of kind 1 adds to an
 * ObservableCache: it stores the CacheValue wrapper in objectSet until valueSet is assigned, and
 * the unwrapped value after that. SearchClearClickListener of kind 1 empties the panel's text and
 * hides the clear button. A panel with no input leaves the button untouched.
 */
package app.listeners;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import cache.ObservableCache;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import provider.CacheValue;
import search.SearchPanel;

@RunWith(RobolectricTestRunner.class)
public class ListenerOtherKindsTest {
    @Test
    public void deferredActionRecordsTheWrapperUntilThereIsAValueSet() {
        ObservableCache cache = new ObservableCache();
        CacheValue value = () -> "v";
        new DeferredActionRunnable(1, cache, value).run();
        assertEquals(Set.of(value), cache.objectSet);
        // Giving the cache a value set switches the runnable to storing the unwrapped value.
        cache.valueSet = new HashSet<>();
        new DeferredActionRunnable(1, cache, value).run();
        assertEquals(Set.of("v"), cache.valueSet);
    }

    @Test
    public void searchClearEmptiesTheInputAndResets() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.setText("rent");
        SearchPanel panel = new SearchPanel(input, new View(RuntimeEnvironment.getApplication()));
        new SearchClearClickListener(1, panel).onClick(null);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, panel.clearButton.getVisibility());
    }

    @Test
    public void searchClearWithoutInputDoesNotReset() {
        // With a null input the click must neither throw nor reset, so the new View keeps its
        // default VISIBLE.
        SearchPanel panel = new SearchPanel(null, new View(RuntimeEnvironment.getApplication()));
        new SearchClearClickListener(1, panel).onClick(null);
        assertEquals(View.VISIBLE, panel.clearButton.getVisibility());
    }
}

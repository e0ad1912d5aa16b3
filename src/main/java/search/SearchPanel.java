/*
 * Keeps a search field and its clear button together so listeners can restore the empty state.
 * reset only hides the button and leaves the field's text as it is.
 */
package search;

import android.view.View;
import android.widget.EditText;

/** A search input with a clear button, which only shows while there is a query. */
public final class SearchPanel {
    public final EditText searchInput;
    public final View clearButton;

    public SearchPanel(EditText searchInput, View clearButton) {
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    /** Returns the panel to its empty-query state: the clear button is hidden. */
    public void reset() {
        this.clearButton.setVisibility(View.GONE);
    }
}

/*
 * Kind 0 shows the home activity's fragment 2. Any other kind treats the target as a search panel,
 * empties its search text and resets the panel.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import com.cytezo.mydailyexpense.activities.HomeActivity;

import search.SearchPanel;

public final class SearchClearClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view)
	{
		switch(this.kind)
		{
		case 0:
			HomeActivity activity = (HomeActivity)this.target;
			activity.showFragment(2);
			break;

		default:
			SearchPanel panel = (SearchPanel)this.target;
			// Without a search input nothing happens, not even the reset; a null Editable skips
			// only the clearing.
			if (panel.searchInput != null) {
				Editable clickedEditable = panel.searchInput.getText();
				if (clickedEditable != null) {
					clickedEditable.clear();
				}
				panel.reset();
			}
			break;
		}
	}

	public SearchClearClickListener(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
}

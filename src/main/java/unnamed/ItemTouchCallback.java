/*
 * Callbacks for dragging RecyclerView rows: selection, moving from one position to another, and
 * clearing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {

	void onItemSelected(RecyclerView.ViewHolder source, int position);

	void onItemMove(RecyclerView.ViewHolder srcHolder, int srcPos, RecyclerView.ViewHolder tarHolder, int tarPos);

	void onItemClear(RecyclerView.ViewHolder source, int pos);

}

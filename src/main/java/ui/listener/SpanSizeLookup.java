package ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;

/**
 * Returns how many grid spans the item at position occupies, given its viewType.
 */
public interface SpanSizeLookup {
    /**
     * @param gridLayoutManager This GridLayoutManager
     * @param viewType ViewType to look up
     * @param position Adapter position to query
     */
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}

package adapter;

import android.view.View;

/**
 * A click on a drug row: the clicked view, the kind of click (type), the row and the row action
 * the adapter names for it.
 */
public interface ItemClickListener {
    void onItemClick(View view, int type, int position, int action);
}

package ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import adapter.RecyclerAdapter;

/**
 * 单条目子View长按
 */
public interface OnItemChildLongClickListener {
    /**
     * Child long-click variant; like the item long-click, it returns a boolean result.
     */
    boolean onItemChildLongClick(@NonNull RecyclerAdapter<?, ?> adapter, @NonNull View view, int position);
}

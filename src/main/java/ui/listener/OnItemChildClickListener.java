package ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import adapter.RecyclerAdapter;

/**
 * 单个条目子View点击接口定义
 */
public interface OnItemChildClickListener {
    /**
     * Fired for a child view inside an item; position is the item's position.
     */
    void onItemChildClick(@NonNull RecyclerAdapter<?, ?> adapter, @NonNull View view, int position);
}

package ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import adapter.RecyclerAdapter;

/**
 * item点击接口定义
 */
public interface OnItemClickListener {
    /**
     * adapter and view are never null by annotation; position identifies the clicked item.
     */
    void onItemClick(@NonNull RecyclerAdapter<?, ?> adapter, @NonNull View view, int position);
}

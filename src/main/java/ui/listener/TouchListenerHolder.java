/*
 * Registers drag and swipe listeners, and each setter accepts null to clear.
 */
package ui.listener;

import androidx.annotation.Nullable;

/**
 * 拖拽与侧滑监听的持有者
 */
public interface TouchListenerHolder {

    void setDragListener(@Nullable OnItemDragListener listener);

    void setSwipeListener(@Nullable OnItemSwipeListener listener);
}

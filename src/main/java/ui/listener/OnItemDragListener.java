package ui.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽排序
 */
public interface OnItemDragListener {

    /**
     * 拖拽开始
     *
     * @param viewHolder ViewHolder
     * @param pos        当前位置
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 正在拖拽中
     *
     * @param source    起始ViewHolder
     * @param sourcePos 起始位置
     * @param target    目标ViewHolder
     * @param targetPos 目标位置
     */
    void onItemDragMove(RecyclerView.ViewHolder source, int sourcePos, RecyclerView.ViewHolder target, int targetPos);

    /**
     * 拖拽结束
     *
     * @param viewHolder ViewHolder
     * @param pos        当前位置
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}

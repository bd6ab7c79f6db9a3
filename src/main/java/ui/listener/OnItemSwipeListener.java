package ui.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目侧滑事件监听
 */
public interface OnItemSwipeListener {

    /**
     * 开始侧滑
     *
     * @param viewHolder ViewHolder
     * @param pos      当前位置
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 正在侧滑
     *
     * @param c 画布
     * @param viewHolder 当前ViewHolder
     * @param dX X 方向位移
     * @param dY Y 方向位移
     * @param isCurrentlyActive 是否处于活动状态
     */
    void onItemSwipeMove(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    /**
     * 侧滑结束
     *
     * @param viewHolder ViewHolder
     * @param pos      当前位置
     */
    void onItemSwipeEnd(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 侧滑完毕并自动重置
     * @param viewHolder ViewHolder
     * @param pos      当前位置
     */
    void onItemSwipeClear(RecyclerView.ViewHolder viewHolder, int pos);
}

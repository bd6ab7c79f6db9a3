package ui.clip;

import android.graphics.Canvas;

/**
 * 影响剪切状态监听
 */
public interface ClipListener {
    /**
     * 影响状态改变
     * @param changed 是否改变
     * @param l 左边
     * @param t 上边
     * @param r 右边
     * @param b 底边
     */
    void onLayout(boolean changed, int l, int t, int r, int b);

    /**
     * 裁剪操作
     * @param canvas 画布
     */
    void draw(Canvas canvas);
}

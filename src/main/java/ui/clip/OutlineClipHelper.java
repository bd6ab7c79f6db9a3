/*
 * Masks a host ViewGroup's drawing to a shape from a ClipPathProvider by painting over it with a
 * PorterDuff transfer mode. attach stores the host, sets the paint mode and a software layer by
 * API level, then marks the clip stale. draw rebuilds the paths once after each invalidation and
 * paints the mask, and onLayout marks the clip stale again when bounds change. From API 28 the
 * paint uses DST_OUT over the full rectangle minus the outline; below it, DST_IN over the outline
 * itself. Nothing happens unless the host is a ViewGroup and clipping was enabled.
 */
package ui.clip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/**
 * 轮廓裁剪拓展器
 */
public class OutlineClipHelper implements ClipListener {

    /**
     * Mask paint. With DST_IN and DST_OUT only its alpha counts, so the blue color never shows;
     * the transfer mode is set later in attach.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * dst色块丢弃模式（28及以上使用）
     */
    public PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * dst色块保留模式（27及以下使用）
     */
    public PorterDuffXfermode keepMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    /**
     * Copy of the provider's shape, drawn as the mask on API 27 and below.
     */
    private final Path outlinePath = new Path();
    /**
     * Host-sized rectangle; from API 28 the outline is subtracted from it, leaving the area to
     * clear.
     */
    private final Path fullPath = new Path();

    private ClipPathProvider pathProvider = new ClipPathProvider();

    /**
     * clipEnabled 是否始终开启裁剪功能
     */
    private boolean clipEnabled;
    private View hostView;
    /**
     * Starts true and is set again by invalidateClip, so the next draw rebuilds both paths exactly
     * once.
     */
    private boolean needsRedraw = true;

    public OutlineClipHelper() {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0f);
    }

    /**
     * 按画布尺寸重新计算裁剪路径
     */
    private void updateClipPath(int width, int height) {

        // 空心矩形path，全路径填充
        fullPath.reset();
        // Sized from the host view, while the outline uses the canvas size passed in.
        fullPath.addRect(0, 0, getHostView().getWidth() * 1.0f, getHostView().getHeight() * 1.0f, Path.Direction.CW);

        // With a zero or negative size the provider isn't asked: outlinePath keeps its previous
        // shape and fullPath stays the whole rectangle.
        if (width > 0 && height > 0) {
            pathProvider.updatePath(width, height);
            // 计算出来外轮廓填充路径
            outlinePath.reset();
            outlinePath.set(pathProvider.getPath());

            // 28及以上从全路径中减去外轮廓
            if (Build.VERSION.SDK_INT > 27) {
                // DIFFERENCE keeps only the part outside the outline, which is the region draw
                // then erases with DST_OUT.
                fullPath.op(outlinePath, Path.Op.DIFFERENCE);
            }
            // For an elevated host, the current outline provider is set again so the view
            // recomputes its shadow outline; any exception is only printed.
            if (Build.VERSION.SDK_INT >= 21 && ViewCompat.getElevation(getHostView()) > 0) {
                try {
                    getHostView().setOutlineProvider(getHostView().getOutlineProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // postInvalidate queues a redraw and may be called from any thread.
        getHostView().postInvalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isClipActive()) return;
        // Only changed bounds mark the clip stale; an unchanged relayout reuses the cached paths.
        if (changed) {
            invalidateClip();
        }
    }

    /**
     * 是否开始裁剪
     */
    public boolean isClipActive() {
        // instanceof is already false for null, so this needs a ViewGroup host and clipEnabled set
        // to true.
        return (getHostView() != null && getHostView() instanceof ViewGroup) && clipEnabled;
    }

    /**
     * 宿主视图
     */
    public View getHostView() {
        return hostView;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isClipActive()) return;
        // The rebuild uses the canvas size and happens at most once per invalidation.
        if (needsRedraw) {
            updateClipPath(canvas.getWidth(), canvas.getHeight());
            needsRedraw = false;
        }
        // 27及以下直接绘制外轮廓路径，否则绘制挖去轮廓后的全路径
        if (Build.VERSION.SDK_INT <= 27) {
            canvas.drawPath(outlinePath, paint);
        } else {
            canvas.drawPath(fullPath, paint);
        }
        // On API 27 and below, each draw then moves the host to a hardware layer, replacing the
        // software layer chosen in attach.
        if (Build.VERSION.SDK_INT <= 27) {
            getHostView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public void attach(View hostView, boolean clipEnabled, ClipPathProvider.PathProvider provider) {
        // Host and flag are stored before the check, so isClipActive reflects this call even when
        // setup returns early.
        this.hostView = hostView;
        this.clipEnabled = clipEnabled;
        if (!isClipActive()) {
            return;
        }
        // ViewGroups skip their own drawing by default; clearing willNotDraw below lets the mask
        // be painted in the host's draw pass.
        getHostView().setDrawingCacheEnabled(true);
        // 核心调用
        getHostView().setWillNotDraw(false);
        // Mode and layer follow the same API split as draw. The software layer gives the transfer
        // mode an offscreen buffer to blend against, and below 28 it also carries the paint.
        if (Build.VERSION.SDK_INT <= 27) {
            paint.setXfermode(keepMode);
            getHostView().setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        } else {
            paint.setXfermode(clearMode);
            getHostView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 设置画布裁剪方式
        pathProvider.setProvider(provider);
        // 裁剪更新
        invalidateClip();
    }

    /**
     * Marks the paths stale and asks for a redraw. A host must already be attached, since it is
     * dereferenced here.
     */
    public void invalidateClip() {
        needsRedraw = true;
        getHostView().postInvalidate();
    }
}

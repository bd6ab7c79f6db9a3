/*
 * Holds one reusable Path and refills it from a pluggable PathProvider for a given size; callers
 * read the result through getPath.
 */
package ui.clip;

import android.graphics.Path;

/**
 * 裁剪路径拓展
 */
public class ClipPathProvider {
    public final Path path = new Path();
    private PathProvider provider = null;

    public Path getPath() {
        return path;
    }

    public void setProvider(PathProvider provider) {
        this.provider = provider;
    }

    /**
     * 使用更新器生成新的路径
     */
    public void updatePath(int width, int height) {
        // Reset comes first, so with no provider or a null result the path ends up empty rather
        // than keeping the old shape.
        path.reset();
        Path path1 = null;
        if (provider != null) {
            path1 = provider.createPath(width, height);
        }

        if (path1 != null) {
            path.set(path1);
        }
    }

    /**
     * 裁剪路径提供器
     */
    public interface PathProvider {
        Path createPath(int width, int height);
    }
}

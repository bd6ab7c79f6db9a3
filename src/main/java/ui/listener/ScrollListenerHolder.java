package ui.listener;

import androidx.annotation.Nullable;

public interface ScrollListenerHolder {

    /**
     * The listener is annotated nullable, so implementations must accept null here.
     */
    void setScrollListener(@Nullable ScrollListener listener);
}

/*
 * Lets an implementer set, or clear with null, a load-more listener.
 */
package ui.listener;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface StateListenerHolder {

    void setStateListener(@Nullable OnLoadMoreListener listener);
}

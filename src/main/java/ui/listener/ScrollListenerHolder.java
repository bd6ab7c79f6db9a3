/*
 * Lets an implementer set, or clear with null, an up-fetch listener.
 */
package ui.listener;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

public interface ScrollListenerHolder {

    void setScrollListener(@Nullable OnUpFetchListener listener);
}

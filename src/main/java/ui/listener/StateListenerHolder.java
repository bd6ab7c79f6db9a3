package ui.listener;

import androidx.annotation.Nullable;

public interface StateListenerHolder {

    /**
     * Annotated nullable, so implementations must accept a null state listener here.
     */
    void setStateListener(@Nullable StateListener listener);
}

/*
 * Callbacks for time picker changes. ChoiceDef and ItemDef are empty source-only annotations, and
 * onTimeChanged declares level non-negative.
 */
package app.timepicker;

import androidx.annotation.IntRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnTimeChangeListener {

    @Retention(RetentionPolicy.SOURCE)
    @interface ChoiceDef {}

    @Retention(RetentionPolicy.SOURCE)
    @interface ItemDef {}

    void onValuesChanged(String[] values, int level);

    void onDisplayModeChanged(int currentMode);

    void onRotationChanged(float degree);

    void onTimeChanged(int value, int hour, @IntRange(from = 0L) int level);
}

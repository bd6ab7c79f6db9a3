/*
 * Source-only annotation holding two int constants, 0 and 1.
 */
package app.timepicker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ClockModeDef {
  int x = 0;
  int y = 1;
}

package deps;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class of app.hilt.generated (AggregatedActivityModules, AggregatedFragmentModules) with
 * the generated module it aggregates. Build-time metadata only: nothing reads it at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DependsOn {
    Class<?> value();
}

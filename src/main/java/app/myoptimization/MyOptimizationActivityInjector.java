package app.myoptimization;

import com.selrero.msdoctorassistant.ui.myoptimization.MyOptimizationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link MyOptimizationActivity}; MyOptimizationActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = MyOptimizationActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MyOptimizationActivityInjector {
	void injectMyOptimizationActivity(MyOptimizationActivity myOptimizationActivity);
}

package app.myoptimization;

import com.selrero.msdoctorassistant.ui.myoptimization.MyOptimizationSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link MyOptimizationSearchActivity}; MyOptimizationSearchActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = MyOptimizationSearchActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MyOptimizationSearchActivityInjector {
	void injectMyOptimizationSearchActivity(MyOptimizationSearchActivity myOptimizationSearchActivity);
}

package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.YLDrugsSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link YLDrugsSearchActivity}; YLDrugsSearchActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = YLDrugsSearchActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface YLDrugsSearchActivityInjector {
	void injectYLDrugsSearchActivity(YLDrugsSearchActivity yLDrugsSearchActivity);
}

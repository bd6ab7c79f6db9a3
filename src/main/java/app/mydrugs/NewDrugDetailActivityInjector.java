package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.NewDrugDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link NewDrugDetailActivity}; NewDrugDetailActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = NewDrugDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface NewDrugDetailActivityInjector {
	void injectNewDrugDetailActivity(NewDrugDetailActivity newDrugDetailActivity);
}

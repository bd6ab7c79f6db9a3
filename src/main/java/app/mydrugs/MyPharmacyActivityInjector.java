package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.MyPharmacyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link MyPharmacyActivity}; MyPharmacyActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = MyPharmacyActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MyPharmacyActivityInjector {
	void injectMyPharmacyActivity(MyPharmacyActivity myPharmacyActivity);
}

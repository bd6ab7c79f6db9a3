package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.IsBindingPharmacyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link IsBindingPharmacyActivity}; IsBindingPharmacyActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = IsBindingPharmacyActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface IsBindingPharmacyActivityInjector {
	void injectIsBindingPharmacyActivity(IsBindingPharmacyActivity isBindingPharmacyActivity);
}

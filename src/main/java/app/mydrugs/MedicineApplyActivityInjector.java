package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.MedicineApplyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link MedicineApplyActivity}; MedicineApplyActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = MedicineApplyActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MedicineApplyActivityInjector {
	void injectMedicineApplyActivity(MedicineApplyActivity medicineApplyActivity);
}

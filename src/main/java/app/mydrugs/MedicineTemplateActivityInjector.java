package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.MedicineTemplateActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link MedicineTemplateActivity}; MedicineTemplateActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = MedicineTemplateActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MedicineTemplateActivityInjector {
	void injectMedicineTemplateActivity(MedicineTemplateActivity medicineTemplateActivity);
}

package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.AddMedicineTemplateActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link AddMedicineTemplateActivity}; AddMedicineTemplateActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = AddMedicineTemplateActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AddMedicineTemplateActivityInjector {
	void injectAddMedicineTemplateActivity(AddMedicineTemplateActivity addMedicineTemplateActivity);
}

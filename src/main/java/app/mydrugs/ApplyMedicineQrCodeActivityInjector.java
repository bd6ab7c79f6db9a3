package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.ApplyMedicineQrCodeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link ApplyMedicineQrCodeActivity}; ApplyMedicineQrCodeActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = ApplyMedicineQrCodeActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ApplyMedicineQrCodeActivityInjector {
	void injectApplyMedicineQrCodeActivity(ApplyMedicineQrCodeActivity applyMedicineQrCodeActivity);
}

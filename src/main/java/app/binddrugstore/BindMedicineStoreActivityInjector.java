package app.binddrugstore;

import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BindMedicineStoreActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link BindMedicineStoreActivity}; BindMedicineStoreActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = BindMedicineStoreActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BindMedicineStoreActivityInjector {
	void injectBindMedicineStoreActivity(BindMedicineStoreActivity bindMedicineStoreActivity);
}

package app.binddrugstore;

import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BindMedicineStoreSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link BindMedicineStoreSearchActivity}; BindMedicineStoreSearchActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = BindMedicineStoreSearchActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BindMedicineStoreSearchActivityInjector {
	void injectBindMedicineStoreSearchActivity(BindMedicineStoreSearchActivity bindMedicineStoreSearchActivity);
}

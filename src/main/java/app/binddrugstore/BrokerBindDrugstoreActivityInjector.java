package app.binddrugstore;

import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link BrokerBindDrugstoreActivity}; BrokerBindDrugstoreActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = BrokerBindDrugstoreActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BrokerBindDrugstoreActivityInjector {
	void injectBrokerBindDrugstoreActivity(BrokerBindDrugstoreActivity brokerBindDrugstoreActivity);
}

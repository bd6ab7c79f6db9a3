package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.BrokerBindPharmacyListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link BrokerBindPharmacyListActivity}; BrokerBindPharmacyListActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = BrokerBindPharmacyListActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BrokerBindPharmacyListActivityInjector {
	void injectBrokerBindPharmacyListActivity(BrokerBindPharmacyListActivity brokerBindPharmacyListActivity);
}

/*
 * Declares the entry point that BrokerDetailHiltBase.injectIfNecessary casts its fragment
 * component to; because it is installed in FragmentComponent, inject can fill a
 * BrokerMyDrugstoreFragment's members.
 */
package app.broker;

import com.selrero.msdoctorassistant.ui.broker.BrokerMyDrugstoreFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrokerMyDrugstoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrokerDetailInjector {
  void inject(BrokerMyDrugstoreFragment brokerMyDrugstoreFragment);
}

/*
 * Declares the entry point that BrokerFragmentHiltBase.injectIfNecessary casts its fragment
 * component to; @InstallIn puts it on FragmentComponent, so inject fills a
 * BrokerMyDoctorFragment's members.
 */
package app.broker;

import com.selrero.msdoctorassistant.ui.broker.BrokerMyDoctorFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrokerMyDoctorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrokerFragmentInjector {
  void inject(BrokerMyDoctorFragment brokerMyDoctorFragment);
}

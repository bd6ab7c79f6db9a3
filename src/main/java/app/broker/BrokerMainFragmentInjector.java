/*
 * Declares the entry point that BrokerMainFragmentHiltBase.injectIfNecessary casts its fragment
 * component to; @InstallIn puts it on FragmentComponent, so inject fills a BrokerMainFragment's
 * members.
 */
package app.broker;

import com.selrero.msdoctorassistant.ui.broker.BrokerMainFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrokerMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrokerMainFragmentInjector {
  void inject(BrokerMainFragment brokerMainFragment);
}

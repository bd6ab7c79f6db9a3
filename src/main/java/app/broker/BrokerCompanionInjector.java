/*
 * Declares the entry point that BrokerCompanionHiltBase.injectIfNecessary casts its fragment
 * component to; @InstallIn puts it on FragmentComponent, so inject fills a
 * BrokerWorkbenchFragment's members.
 */
package app.broker;

import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrokerWorkbenchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrokerCompanionInjector {
  void inject(BrokerWorkbenchFragment brokerWorkbenchFragment);
}

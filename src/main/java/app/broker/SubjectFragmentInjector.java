/*
 * Declares the entry point that SubjectFragmentHiltBase.injectIfNecessary casts its fragment
 * component to, letting inject fill a BrokerPersonalCenterFragment's members.
 */
package app.broker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrokerPersonalCenterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubjectFragmentInjector {
  void inject(BrokerPersonalCenterFragment brokerPersonalCenterFragment);
}

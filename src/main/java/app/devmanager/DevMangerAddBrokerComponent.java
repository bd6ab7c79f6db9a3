/*
 * Declares a Hilt entry point, installed in the fragment component, through which a
 * DevMangerAddBrokerFragment receives its injected members.
 */
package app.devmanager;

import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment base casts its component to this type, so the interface must stay installed in
 * FragmentComponent.
 */
@OriginatingElement(topLevelClass = DevMangerAddBrokerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DevMangerAddBrokerComponent {

    /**
     * Called at most once per fragment, from injectFragment in DevMangerAddBrokerFragmentBase.
     */
    void inject(DevMangerAddBrokerFragment fragment);
}

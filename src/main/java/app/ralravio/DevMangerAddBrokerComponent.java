package app.ralravio;

import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerFragment;

@af.a_2(topLevelClass = DevMangerAddBrokerFragment.class)
@cf.e_2
@le.e_2(ne.c_2.class)
public interface DevMangerAddBrokerComponent {

    /**
     * Called at most once per fragment, from injectFragment in DevMangerAddBrokerFragmentBase.
     */
    void inject(DevMangerAddBrokerFragment fragment);
}

/*
 * Declares one members-injection method per screen type, which BrokerScreenHiltBase.inject calls
 * after casting its fragment component to this interface; Components.FragmentComponent implements
 * it, leaving the bodies to the generated component.
 */
package app.broker;

import com.selrero.msdoctorassistant.ui.broker.BrokerAddDoctorTabFragment;
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreCityFragment;
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreFragment;
import com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageFragment;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorFragment;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardFragment;
import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in FragmentComponent for the broker screens that extend BrokerScreenHiltBase.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrokerScreenInjector {
  /**
   * Adding a screen takes both a method here and a matching instanceof branch in
   * BrokerScreenHiltBase.inject before the screen is injected.
   */
  void injectBrokerBindDrugstoreFragment(BrokerBindDrugstoreFragment brokerBindDrugstoreFragment);

  void injectBrokerBindDrugstoreCityFragment(BrokerBindDrugstoreCityFragment brokerBindDrugstoreCityFragment);

  void injectBrokerAddDoctorFragment(BrokerAddDoctorFragment brokerAddDoctorFragment);

  void injectBrokerDoctorHomepageFragment(BrokerDoctorHomepageFragment brokerDoctorHomepageFragment);

  void injectBrokerMyBusinessCardFragment(BrokerMyBusinessCardFragment brokerMyBusinessCardFragment);

  void injectBrokerAddDoctorTabFragment(BrokerAddDoctorTabFragment brokerAddDoctorTabFragment);

  /**
   * TeamDoctorListFragment sits in a team package yet is injected through this same interface.
   */
  void injectTeamDoctorListFragment(TeamDoctorListFragment teamDoctorListFragment);
}

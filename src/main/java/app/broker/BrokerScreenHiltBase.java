/*
 * Routes Hilt setup for a group of fragments through a shared FragmentHilt helper and supplies the
 * one step that differs per screen: which injector method to call. The helper receives this
 * fragment and the inject callback; the overrides hand it the layout inflater, the context and the
 * attach events. In inject, the component the helper manages is cast to BrokerScreenInjector, and
 * the method is picked by the fragment's runtime type.
 */
package app.broker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.inject.FragmentHilt;

import com.selrero.msdoctorassistant.core.BaseFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerAddDoctorTabFragment;
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreCityFragment;
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreFragment;
import com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageFragment;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorFragment;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardFragment;
import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for the broker screens that had none (bind drugstore, city picker, add doctor, and
 * through BaseDoctorFragment / BaseMvvmFragment the doctor homepage and the business card; also
 * the add-doctor tab pager of another version, and the team doctor lists):
 * its Hilt plumbing is app.inject.FragmentHilt's; this class picks the injection.
 */
public abstract class BrokerScreenHiltBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built by the field initializer, before any lifecycle callback, so it is ready when onAttach,
   * getContext or onGetLayoutInflater use it.
   */
  private final FragmentHilt hilt = new FragmentHilt(this, this::inject);

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return hilt.wrap(super.onGetLayoutInflater(savedInstanceState));
  }

  @Override
  public Context getContext() {
    return hilt.context(super.getContext());
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are built through this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Passes super.getContext() rather than getContext(), so the helper sees the unwrapped context
    // instead of its own result.
    hilt.attach(super.getContext());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    // In androidx Fragment, onAttach(Context) calls onAttach(Activity) when there is a host
    // activity, so one attach can reach the helper through both overrides.
    super.onAttach(activity);
    hilt.attach(activity, super.getContext());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return hilt.componentManager();
  }

  private void inject() {
    // The cast works because the fragment component implements BrokerScreenInjector; a component
    // without that interface would throw ClassCastException here.
    BrokerScreenInjector injector = (BrokerScreenInjector) generatedComponent();
    Object screen = this;
    // The first matching type wins, and a fragment of none of these types gets no field injection.
    if (screen instanceof BrokerBindDrugstoreFragment) {
      injector.injectBrokerBindDrugstoreFragment((BrokerBindDrugstoreFragment) screen);
    } else if (screen instanceof BrokerBindDrugstoreCityFragment) {
      injector.injectBrokerBindDrugstoreCityFragment((BrokerBindDrugstoreCityFragment) screen);
    } else if (screen instanceof BrokerAddDoctorFragment) {
      injector.injectBrokerAddDoctorFragment((BrokerAddDoctorFragment) screen);
    } else if (screen instanceof BrokerDoctorHomepageFragment) {
      injector.injectBrokerDoctorHomepageFragment((BrokerDoctorHomepageFragment) screen);
    } else if (screen instanceof BrokerMyBusinessCardFragment) {
      injector.injectBrokerMyBusinessCardFragment((BrokerMyBusinessCardFragment) screen);
    } else if (screen instanceof BrokerAddDoctorTabFragment) {
      injector.injectBrokerAddDoctorTabFragment((BrokerAddDoctorTabFragment) screen);
    } else if (screen instanceof TeamDoctorListFragment) {
      injector.injectTeamDoctorListFragment((TeamDoctorListFragment) screen);
    }
  }
}

/*
 * Declares eight abstract component classes, one per Hilt component from singleton down to
 * view-with-fragment, for the generated DaggerAppComponent to extend, plus a Builder interface for
 * each one except the singleton. Where a class implements a Hilt entry-point interface, its
 * override forwards to an abstract method under the project's name, and the generated code
 * implements only that one. Most builders invert the pattern: Hilt's setter, such as
 * fragment(Fragment), is a default method calling the project's setter. The fragment component
 * also implements the project's injector interfaces, which is why BrokerScreenHiltBase can cast
 * its component to BrokerScreenInjector.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.accountsetting.inject.AccountSettingFragmentInjector;
import app.accountsetting.inject.BindingPhoneRefuseFragmentInjector;
import app.accountsetting.inject.BindingPhoneStepTwoFragmentInjector;
import app.accountsetting.inject.BindingPhoneSuccessFragmentInjector;
import app.accountsetting.inject.PhoneBindFragmentInjector;
import app.broker.BrokerCompanionInjector;
import app.broker.BrokerDetailInjector;
import app.broker.BrokerFragmentInjector;
import app.broker.BrokerMainFragmentInjector;
import app.broker.BrokerPersonalCenterFragment;
import app.broker.BrokerScreenInjector;
import app.broker.SubjectFragmentInjector;
import app.devmanager.DevMangerAddBrokerComponent;
import app.devmanager.args.DoctorBindFragmentComponent;
import app.devmanager.args.PharmacyBindFragmentComponent;
import app.inject.DevManagerActivityComponent;
import app.inject.DevManagerFragmentComponent;
import app.inject.LoginFragmentComponent;
import app.inject.PersonalCenterFragment;
import app.inject.SelectBrokerDialogInjector;
import app.login.di.LoginActivityComponent;
import app.login.di.LoginInputCodeFragmentComponent;
import app.login.di.LoginInputPhoneNumFragmentComponent;

import com.selrero.msdoctorassistant.core.BaseApplication;
import com.selrero.msdoctorassistant.ui.broker.BrokerMainFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerMyDoctorFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerMyDrugstoreFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchFragment;
import com.selrero.msdoctorassistant.ui.manager.development.DevManagerMyBrokerFragment;
import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchFragment;
import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindDoctorFragment;
import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindPharmacyFragment;
import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The component and builder types that DaggerAppComponent extends and returns, each implementing
 * the Hilt interfaces of its role and named after the Hilt component it implements. Each method
 * under the project's name answers the Hilt name of the same job.
 */
public final class Components {
  /**
   * Private constructor: Components only groups the nested types and is never instantiated.
   */
  private Components() {
  }

  /** The root (singleton) component. */
  public abstract static class SingletonComponent
      implements dagger.hilt.components.SingletonComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Members injection for the application object, implemented by the generated component.
     */
    public abstract void inject(BaseApplication baseApplication);

    public abstract ActivityRetainedComponentBuilder activityComponentBuilderFactory();

    public abstract ServiceComponentBuilder serviceBuilder();

    /**
     * Hilt's activity-retained manager asks for the builder by this name; the generated code
     * implements only activityComponentBuilderFactory, which returns the
     * ActivityRetainedComponentBuilder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return activityComponentBuilderFactory();
    }

    /**
     * Hilt's service component manager reaches serviceBuilder through this override.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return serviceBuilder();
    }
  }

  /** The activity-retained component. */
  public abstract static class ActivityRetainedComponent
      implements dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Supplies the activity component builder that activityComponentBuilder hands to Hilt's
     * activity component manager.
     */
    public abstract ActivityComponentBuilder activityRetainedBuilder();

    public abstract ActivityRetainedLifecycle activityRetainedLifecycle();

    /**
     * Hilt's activity component manager calls this when it builds the component for an activity.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return activityRetainedBuilder();
    }

    /**
     * Lets Hilt read the lifecycle of this retained scope through activityRetainedLifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycle();
    }

    /**
     * Narrows build() to return this project's ActivityRetainedComponent, so no cast is needed on
     * the built component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /** The activity component. */
  public abstract static class ActivityComponent
      implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      LoginActivityComponent, app.inject.ActivityInjector {
    /**
     * Source of the factory Hilt uses for view models created in an activity, returned through
     * getHiltInternalFactoryFactory.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory hiltViewModelFactoryBuilder();

    /**
     * The view-model key strings Hilt uses to tell which view models its own factory should
     * create; returned through getViewModelKeys.
     */
    public abstract Set<String> keys();

    public abstract ViewModelComponentBuilder viewModelBuilder();

    public abstract FragmentComponentBuilder fragmentBuilder();

    /**
     * Backs viewComponentBuilder, the builder Hilt uses for views attached to an activity.
     */
    public abstract ViewComponentBuilder activityBuilder();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return hiltViewModelFactoryBuilder();
    }

    @Override
    public Set<String> getViewModelKeys() {
      return keys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return viewModelBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return fragmentBuilder();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return activityBuilder();
    }

    /**
     * The generated builder implements setActivity only; Hilt's activity(..) is a default method
     * that forwards to it, and build() is narrowed to this ActivityComponent.
     */
    public interface Builder extends ActivityComponentBuilder {
      Builder setActivity(Activity activity);

      @Override
      default ActivityComponentBuilder activity(Activity activity) {
        return setActivity(activity);
      }

      @Override
      ActivityComponent build();
    }
  }

  /**
   * The fragment component. Injectors whose method is named inject(..) reach the component's
   * injectX(..) through the bridges below.
   */
  public abstract static class FragmentComponent
      implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      AccountSettingFragmentInjector, BindingPhoneRefuseFragmentInjector,
      BindingPhoneStepTwoFragmentInjector, BindingPhoneSuccessFragmentInjector,
      PhoneBindFragmentInjector, BrokerCompanionInjector, BrokerDetailInjector,
      BrokerFragmentInjector, BrokerMainFragmentInjector, SubjectFragmentInjector,
      BrokerScreenInjector, DoctorBindFragmentComponent, PharmacyBindFragmentComponent,
      DevManagerActivityComponent, DevManagerFragmentComponent, LoginFragmentComponent,
      DevMangerAddBrokerComponent, SelectBrokerDialogInjector,
      LoginInputCodeFragmentComponent, LoginInputPhoneNumFragmentComponent {
    /**
     * Backs viewWithFragmentComponentBuilder, used for views created inside a fragment.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentBuilder();

    /**
     * Factory for view models created in a fragment, returned through
     * getHiltInternalFactoryFactory.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory hiltViewModelFactoryBuilder();

    /**
     * The generated component implements these abstract injectX methods; the inject(..),
     * injectDoctorBindFragment and injectPharmacyBindFragment overrides further down forward to
     * them.
     */
    public abstract void injectBrokerWorkbenchFragment(BrokerWorkbenchFragment fragment);

    public abstract void injectBrokerMyDrugstoreFragment(BrokerMyDrugstoreFragment fragment);

    public abstract void injectBrokerMyDoctorFragment(BrokerMyDoctorFragment fragment);

    public abstract void injectBrokerMainFragment(BrokerMainFragment fragment);

    /**
     * Reached through inject(BrokerPersonalCenterFragment), which a supertype in the implements
     * clause declares.
     */
    public abstract void injectBrokerPersonalCenterFragment(BrokerPersonalCenterFragment fragment);

    public abstract void injectDevManagerBindDoctorFragment(DevManagerBindDoctorFragment fragment);

    public abstract void injectDevManagerBindPharmacyFragment(DevManagerBindPharmacyFragment fragment);

    public abstract void injectDevManagerWorkbenchFragment(DevManagerWorkbenchFragment fragment);

    public abstract void injectDevManagerMyBrokerFragment(DevManagerMyBrokerFragment fragment);

    /**
     * PersonalCenterFragment here is the one imported from app.inject.
     */
    public abstract void injectPersonalCenterFragment(PersonalCenterFragment fragment);

    public abstract void injectDevMangerAddBrokerFragment(DevMangerAddBrokerFragment fragment);

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return hiltViewModelFactoryBuilder();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return viewWithFragmentBuilder();
    }

    /**
     * Bridges: each inject(..) override satisfies an injector interface that names its method
     * inject and calls the matching abstract injectX, so the generated code needs one
     * implementation per fragment.
     */
    @Override
    public void inject(BrokerWorkbenchFragment fragment) {
      injectBrokerWorkbenchFragment(fragment);
    }

    @Override
    public void inject(BrokerMyDrugstoreFragment fragment) {
      injectBrokerMyDrugstoreFragment(fragment);
    }

    @Override
    public void inject(BrokerMyDoctorFragment fragment) {
      injectBrokerMyDoctorFragment(fragment);
    }

    @Override
    public void inject(BrokerMainFragment fragment) {
      injectBrokerMainFragment(fragment);
    }

    @Override
    public void inject(BrokerPersonalCenterFragment fragment) {
      injectBrokerPersonalCenterFragment(fragment);
    }

    /**
     * The doctor and pharmacy bind fragments arrive under the method names a supertype declares,
     * injectDoctorBindFragment and injectPharmacyBindFragment, and go on to
     * injectDevManagerBindDoctorFragment and injectDevManagerBindPharmacyFragment.
     */
    @Override
    public void injectDoctorBindFragment(DevManagerBindDoctorFragment fragment) {
      injectDevManagerBindDoctorFragment(fragment);
    }

    @Override
    public void injectPharmacyBindFragment(DevManagerBindPharmacyFragment fragment) {
      injectDevManagerBindPharmacyFragment(fragment);
    }

    @Override
    public void inject(DevManagerWorkbenchFragment fragment) {
      injectDevManagerWorkbenchFragment(fragment);
    }

    @Override
    public void inject(DevManagerMyBrokerFragment fragment) {
      injectDevManagerMyBrokerFragment(fragment);
    }

    @Override
    public void inject(PersonalCenterFragment fragment) {
      injectPersonalCenterFragment(fragment);
    }

    @Override
    public void inject(DevMangerAddBrokerFragment fragment) {
      injectDevMangerAddBrokerFragment(fragment);
    }

    /**
     * As with the activity builder, Hilt's fragment(..) forwards to setFragment, the one setter
     * the generated builder implements, and build() returns this FragmentComponent.
     */
    public interface Builder extends FragmentComponentBuilder {
      Builder setFragment(Fragment fragment);

      @Override
      default FragmentComponentBuilder fragment(Fragment fragment) {
        return setFragment(fragment);
      }

      @Override
      FragmentComponent build();
    }
  }

  /** The view-model component. */
  public abstract static class ViewModelComponent
      implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Map from view-model key to provider; HiltViewModelFactory reads it through
     * getHiltViewModelMap to build a requested view model.
     */
    public abstract Map<String, Provider<ViewModel>> viewModelProviderMap();

    /**
     * Hilt's ViewModelFactoriesEntryPoint asks by this name; the generated code fills
     * viewModelProviderMap.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return viewModelProviderMap();
    }

    public interface Builder extends ViewModelComponentBuilder {
      /**
       * setLifecycleOwner takes the SavedStateHandle; Hilt's savedStateHandle(..) default method
       * forwards to it.
       */
      Builder setLifecycleOwner(SavedStateHandle handle);

      @Override
      default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return setLifecycleOwner(handle);
      }

      @Override
      ViewModelComponent build();
    }
  }

  /** The service component. */
  public abstract static class ServiceComponent
      implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    /**
     * Builder for a service's component: Hilt calls service(..), which forwards to setService.
     */
    public interface Builder extends ServiceComponentBuilder {
      Builder setService(Service service);

      @Override
      default ServiceComponentBuilder service(Service service) {
        return setService(service);
      }

      @Override
      ServiceComponent build();
    }
  }

  /** The view component. */
  public abstract static class ViewComponent
      implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    /**
     * Builder for a view's component; view(..) forwards to setView, and build() returns this
     * ViewComponent.
     */
    public interface Builder extends ViewComponentBuilder {
      Builder setView(View view);

      @Override
      default ViewComponentBuilder view(View view) {
        return setView(view);
      }

      @Override
      ViewComponent build();
    }
  }

  /** The view-with-fragment component. */
  public abstract static class ViewWithFragmentComponent
      implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Same pattern for views created inside a fragment: view(..) forwards to setView, and build()
     * returns ViewWithFragmentComponent.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      Builder setView(View view);

      @Override
      default ViewWithFragmentComponentBuilder view(View view) {
        return setView(view);
      }

      @Override
      ViewWithFragmentComponent build();
    }
  }
}

/*
 * Wires the app's dependency graph as a chain of nested components. One application-wide component
 * holds the NetworkModule, the application context module and a lazily created ApiService, and
 * each narrower component (service, retained activity, activity, fragment, view, view model) keeps
 * references to the components above it. Control flows downward through builders: an activity
 * component hands out fragment and view builders, and both activities and fragments reach view
 * models through the activity's hiltViewModelFactoryBuilder, which pairs a set of view model keys
 * with a ViewModelComponentBuilder. Each ViewModelComponentImpl maps view model class names to
 * SwitchingProviders that build a new view model over a new BrokerRepository or
 * AcademicRepository, all sharing one ApiService. The key set, the map, the ids given in
 * initialize and the switch cases must be changed together.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrero.msdoctorassistant.core.BaseApplication;
import com.selrero.msdoctorassistant.ui.MainActivityViewModel;
import com.selrero.msdoctorassistant.ui.academic.AcademicRelationViewModel;
import com.selrero.msdoctorassistant.ui.accountsetting.AccountSettingFragment;
import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneRefuseFragment;
import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneStepTwoFragment;
import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneSuccessFragment;
import com.selrero.msdoctorassistant.ui.accountsetting.PhoneBindFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerMainFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel;
import com.selrero.msdoctorassistant.ui.broker.BrokerMyDoctorFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerMyDrugstoreFragment;
import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchFragment;
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreCityFragment;
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreFragment;
import com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageFragment;
import com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageViewModel;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorFragment;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorViewModel;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardFragment;
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardViewModel;
import com.selrero.msdoctorassistant.ui.dialog.SelectBrokerDialogFragment;
import com.selrero.msdoctorassistant.ui.dialog.SelectBrokerDialogViewModel;
import com.selrero.msdoctorassistant.ui.login.LoginActivity;
import com.selrero.msdoctorassistant.ui.login.LoginInputCodeFragment;
import com.selrero.msdoctorassistant.ui.login.LoginInputPhoneNumFragment;
import com.selrero.msdoctorassistant.ui.login.LoginViewModel;
import com.selrero.msdoctorassistant.ui.manager.development.DevManagerMyBrokerFragment;
import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchFragment;
import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel;
import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindDoctorFragment;
import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindPharmacyFragment;
import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerFragment;
import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel;
import com.selrero.msdoctorassistant.viewmodel.AccountSettingViewModel;
import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel;
import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel;
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel;
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel;
import com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel;
import com.selrero.msdoctorassistant.viewmodel.DevManagerBindPharmacyViewModel;
import com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel;
import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorListFragment;
import com.selrero.msdoctorassistant.ui.team.docotor.vm.TeamDoctorViewModel;
import com.selrero.msdoctorassistant.ui.todo.vm.TodoListViewModel;
import app.repository.AcademicRepository;

import di.viewmodel.AccountSettingKeyProvider;
import di.viewmodel.DevManagerMyBrokerKeyProvider;
import di.viewmodel.BrokerBindDrugstoreCityKeyProvider;
import di.viewmodel.BrokerBindDrugstoreKeyProvider;
import di.viewmodel.BrokerMyDoctorKeyProvider;
import di.viewmodel.BrokerMyDrugstoreKeyProvider;
import di.viewmodel.DevManagerBindDoctorKeyProvider;
import di.viewmodel.DevManagerBindPharmacyKeyProvider;

import app.login.di.LoginViewModelNameFactory;
import app.dialog.date.SelectBrokerDialogKeyProvider;
import app.inject.DevManagerWorkbenchKeyProvider;
import app.devmanager.DevMangerAddBrokerKeyProvider;
import app.inject.PersonalCenterFragment;
import app.broker.BrokerPersonalCenterFragment;
import app.broker.BrokerWorkbenchKeyProvider;
import app.interceptor.BrokerRepository;

import app.api.ApiService;
import app.doctor.BrokerDoctorHomepageKeyProvider;
import app.main.MainActivityKeyProvider;
import app.network.NetworkModule;
import app.network.NetworkModuleProvider;
import app.workbench.BrokerMyBusinessCardKeyProvider;
import app.workbench.BrokerAddDoctorKeyProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.internal.SetBuilder;

/**
 * Root of the graph. The constructor is private, so instances come only from
 * AppComponentBuilder.build, which requires the application context module to be set first.
 */
@dagger.internal.DaggerGenerated
public final class DaggerAppComponent extends Components.SingletonComponent {
  /**
   * Self reference handed to the nested builders and providers so they can read networkModule,
   * applicationContextModule and apiServiceProvider from this instance.
   */
  private final DaggerAppComponent appComponentImpl = this;

  /**
   * Not final because initialize assigns it after both modules are stored. Every repository
   * created in ViewModelComponentImpl reads its ApiService through this field.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Source of the Application object given to the view model factory and to MainActivityViewModel.
   * It is non-null once built, since AppComponentBuilder.build rejects a missing module.
   */
  private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

  /**
   * Read by the application-level SwitchingProvider only when the ApiService is first requested,
   * so whichever module is stored here decides how every repository reaches the network.
   */
  private final NetworkModule networkModule;

  /**
   * Both parameters arrive non-null from AppComponentBuilder.build: the context module is checked
   * there and the network module is defaulted there when absent.
   */
  private DaggerAppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      NetworkModule networkModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.networkModule = networkModuleParam;
    // Runs after both fields are assigned. The provider created inside reads networkModule through
    // this instance when get is first called, so the field must already hold the module by then.
    initialize(applicationContextModuleParam, networkModuleParam);

  }

  /**
   * Each call returns a new, independent builder; nothing is shared between builders, and no
   * component exists until build is called.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Sets up the only application-scoped binding in this class.
   */
  private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      final NetworkModule networkModuleParam) {
    // DoubleCheck makes the id 0 provider run once per component: the first get calls
    // provideApiService and caches the result, and every later get, from any thread, returns that
    // same ApiService. Without the wrapper each repository would receive its own ApiService.
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponentImpl, 0));
  }

  /**
   * No members of BaseApplication are set here; the call returns at once and has no effect on the
   * application object.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
  }

  /**
   * Each call gives a new builder bound to this application component; setService must be called
   * on it before build.
   */
  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceBuilder() {
    return new ServiceComponentBuilder(appComponentImpl);
  }

  /**
   * Each call starts a separate retained component, so two calls produce two independent retained
   * lifecycles and two independent lines of activity and view model components.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder activityComponentBuilderFactory() {
    return new ActivityRetainedComponentBuilder(appComponentImpl);
  }

  /**
   * Application-level provider that picks its binding by an integer id instead of one class per
   * binding.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    /**
     * Fixed at construction. Only 0, which stands for the ApiService, is handled by get.
     */
    private final int switchId;

    public SwitchingProvider(DaggerAppComponent appComponent, int switchId) {
      this.appComponent = appComponent;
      this.switchId = switchId;
    }

    /**
     * Nothing is cached here; the DoubleCheck wrapper set in initialize is what keeps the
     * ApiService single.
     */
    @Override
    public T get() {
      if (switchId == 0) {
        // The unchecked cast relies on id 0 only being used for a SwitchingProvider typed as
        // ApiService, as in initialize.
        return (T) NetworkModuleProvider.provideApiService(appComponent.networkModule);
      }
      // Any other id means a provider was created with an id this switch does not know; the
      // AssertionError carries that id.
      throw new AssertionError(switchId);
    }
  }

  /**
   * Produces ServiceComponentImpl, which extends Components.ServiceComponent.
   */
  public static final class ServiceComponentBuilder implements Components.ServiceComponent.Builder {
    /**
     * Kept so the service component built from this builder stays linked to the application-level
     * graph.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Null until setService is called; build fails while it is still null.
     */
    private Service service;

    private ServiceComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder setService(Service serviceParam) {
      // checkNotNull throws NullPointerException on null right away, so a null service is refused
      // at the setter and never reaches build.
      this.service = dagger.internal.Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public Components.ServiceComponent build() {
      // The stored service goes through checkBuilderRequirement together with Service.class before the component
      // is created.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build yields a new component, so one builder can be built more than once.
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Needs no seed object: build can be called as soon as activityComponentBuilderFactory returns
   * this builder.
   */
  public static final class ActivityRetainedComponentBuilder implements Components.ActivityRetainedComponent.Builder {
    private final DaggerAppComponent appComponent;

    private ActivityRetainedComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Components.ActivityRetainedComponent build() {
      // A new ActivityRetainedComponentImpl per build, each with its own cached lifecycle.
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Component for services; it adds no bindings of its own and keeps only the link to the
   * application component.
   */
  public static final class ServiceComponentImpl extends Components.ServiceComponent {
    private final DaggerAppComponent appComponent;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(DaggerAppComponent appComponent, Service serviceParam) {
      // Only the application component is stored; the service handed in is not kept in a field.
      this.appComponent = appComponent;


    }
  }

  /**
   * Sits between the application component and each activity component. Activity components built
   * from one instance share its lifecycle, and the view model components they build are all
   * created over this same retained component.
   */
  public static final class ActivityRetainedComponentImpl extends Components.ActivityRetainedComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Raw-typed holder for the DoubleCheck wrapper, so activityRetainedLifecycle returns one
     * lifecycle object for the life of this component.
     */
    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;

      // initialize runs inside the constructor so activityRetainedLifecycle never sees a null
      // provider.
      initialize();

    }

    private void initialize() {
      // DoubleCheck caches the first lifecycle that id 0 creates; without it each call to
      // activityRetainedLifecycle would return a different lifecycle object.
      this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityRetainedBuilder() {
      // Each builder returned here creates activity components that all point back to this
      // retained component and the shared application component.
      return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    /**
     * Repeated calls on one retained component return the same lifecycle, because the provider
     * read here is the cached DoubleCheck wrapper.
     */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle activityRetainedLifecycle() {
      // The provider field is raw, so the result is cast here. If the provider returned anything
      // other than dagger.hilt.android.ActivityRetainedLifecycle, the ClassCastException would surface at this line.
      return ((dagger.hilt.android.ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get());
    }

    /**
     * Same id scheme as the application-level provider, but bound to a retained component; only id
     * 0 is known.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int switchId;

      public SwitchingProvider(DaggerAppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int switchId) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.switchId = switchId;
      }

      @Override
      public T get() {
        if (switchId == 0) {
          // newInstance creates a fresh lifecycle each time it runs; the DoubleCheck in initialize
          // limits that to a single run per retained component.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
        // Reached only for ids other than 0, with the id as the message.
        throw new AssertionError(switchId);
      }
    }
  }

  /**
   * Builder for ActivityComponentImpl; setActivity must be called before build.
   */
  public static final class ActivityComponentBuilder implements Components.ActivityComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Stays null until setActivity is called; build checks it.
     */
    private Activity activity;

    private ActivityComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activityParam) {
      // Null is refused here with NullPointerException.
      this.activity = dagger.internal.Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public Components.ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException when setActivity was never called on
      // this builder.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new activity component per build, sharing the retained component that was given to this
      // builder.
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Produces ViewComponentImpl and is handed out by ActivityComponentImpl.activityBuilder().
   */
  public static final class ViewComponentBuilder implements Components.ViewComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Required: build fails while no view has been set.
     */
    private View view;

    private ViewComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilder setView(View viewParam) {
      // Rejects null at once with NullPointerException.
      this.view = dagger.internal.Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Components.ViewComponent build() {
      // Throws IllegalStateException if setView was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      // The view component keeps all three parents, so code in the view scope can reach the
      // activity, retained and application components.
      return new ViewComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * Per-activity component: it supplies the view model factory, the fragment and view builders and
   * the set of view model keys, and its inject methods set nothing.
   */
  public static final class ActivityComponentImpl extends Components.ActivityComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Passed to the fragment and view builders so their components can reach back to this activity
     * component.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    /**
     * Assembles the factory used to create view models for this activity from three parts: the
     * Application, a freshly built key set from keys(), and a new ViewModelComponentBuilder tied
     * to this activity's retained component.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory hiltViewModelFactoryBuilder() {
      // provideApplication reads the Application out of applicationContextModule, and keys() runs
      // again on every call, building a new set each time.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), keys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentBuilder() {
      // Each call yields a new builder; setFragment must be called on it before build.
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    // Keys of the view models that this activity's factory can create
    @Override
    public Set<String> keys() {
      // Thirty-one keys are added, one for each of the 31 providers in
      // ViewModelComponentImpl.viewModelProviderMap(), and both chains are started with the number
      // 31. A new view model needs an entry in both places, and both counts must be raised
      // together.
      return SetBuilder.<String>newSetBuilder(31)
          .add(AccountSettingKeyProvider.provideKey())
          .add(BrokerAddDoctorKeyProvider.provideKey())
          .add(BrokerBindDrugstoreCityKeyProvider.provideKey())
          .add(BrokerBindDrugstoreKeyProvider.provideKey())
          .add(BrokerDoctorHomepageKeyProvider.provideKey())
          .add(BrokerMyBusinessCardKeyProvider.provideKey())
          .add(BrokerMyDoctorKeyProvider.provideKey())
          .add(BrokerMyDrugstoreKeyProvider.provideKey())
          .add(BrokerWorkbenchKeyProvider.provideKey())
          .add(DevManagerBindDoctorKeyProvider.provideKey())
          .add(DevManagerBindPharmacyKeyProvider.provideKey())
          .add(DevManagerMyBrokerKeyProvider.provideKey())
          .add(DevManagerWorkbenchKeyProvider.provideKey())
          .add(DevMangerAddBrokerKeyProvider.provideKey())
          .add(LoginViewModelNameFactory.provideLoginViewModelName())
          .add(MainActivityKeyProvider.provideKey())
          .add(SelectBrokerDialogKeyProvider.provideKey())
          .add("com.selrero.msdoctorassistant.ui.team.docotor.vm.TeamDoctorViewModel")
          .add("com.selrero.msdoctorassistant.ui.todo.vm.TodoListViewModel")
          .add("com.selrero.msdoctorassistant.ui.academic.AcademicRelationViewModel")
          .add("viewmodel.DrugDetailViewModel")
          .add("com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel")
          .add("com.selrero.msdoctorassistant.ui.academic.AcademicAdmManagerViewModel")
          .add("viewmodel.MedicineViewModel")
          .add("viewmodel.DrugViewModel")
          .add("viewmodel.ApplyViewModel")
          .add("com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel")
          .add("com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel")
          .add("com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeViewModel")
          .add("com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingListViewModel")
          .add("com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingDetailViewModel").build();
    }

    /**
     * Returns a builder separate from the one inside the factory made by
     * hiltViewModelFactoryBuilder, but both build view model components over the same retained
     * component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelBuilder() {
      return new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    /**
     * No fields of LoginActivity are set; the call has no effect.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    /**
     * No fields of the activity are set; the call has no effect.
     */
    @Override
    public void injectActivity(com.selrero.msdoctorassistant.core.BaseActivity activity) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder activityBuilder() {
      // The view component built from this builder keeps this activity component and its retained
      // and application parents.
      return new ViewComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Builds view components for views hosted inside a fragment; all four parents are fixed at
   * construction and only the view is set later.
   */
  public static final class ViewWithFragmentComponentBuilder implements Components.ViewWithFragmentComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    /**
     * Null until setView is called; build rejects the missing view.
     */
    private View view;

    private ViewWithFragmentComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder setView(View viewParam) {
      // Rejects null at once with NullPointerException.
      this.view = dagger.internal.Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Components.ViewWithFragmentComponent build() {
      // Throws IllegalStateException if setView was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * Component for a view attached directly to an activity; it keeps its three parents and adds no
   * bindings.
   */
  public static final class ViewComponentImpl extends Components.ViewComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }
  }

  /**
   * Builder for FragmentComponentImpl, obtained from ActivityComponentImpl.fragmentBuilder.
   */
  public static final class FragmentComponentBuilder implements Components.FragmentComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Null until setFragment is called; build checks it.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragmentParam) {
      // Rejects null at once with NullPointerException.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public Components.FragmentComponent build() {
      // Throws IllegalStateException if setFragment was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Builder for the per-view-model component; a SavedStateHandle must be set before build.
   */
  public static final class ViewModelComponentBuilder implements Components.ViewModelComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Holds the SavedStateHandle passed to setLifecycleOwner; null until then.
     */
    private androidx.lifecycle.SavedStateHandle lifecycleOwner;

    private ViewModelComponentBuilder(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder setLifecycleOwner(androidx.lifecycle.SavedStateHandle lifecycleOwnerParam) {
      // Rejects null at once with NullPointerException.
      this.lifecycleOwner = dagger.internal.Preconditions.checkNotNull(lifecycleOwnerParam);
      return this;
    }

    @Override
    public Components.ViewModelComponent build() {
      // Throws IllegalStateException if setLifecycleOwner was never called, so a view model
      // component cannot be built without a SavedStateHandle.
      dagger.internal.Preconditions.checkBuilderRequirement(lifecycleOwner, androidx.lifecycle.SavedStateHandle.class);
      // Every build makes a new ViewModelComponentImpl, and with it a new set of 31 providers.
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, lifecycleOwner);
    }
  }

  /**
   * Per-fragment component; its inject methods set nothing and its view model factory is the one
   * of its activity.
   */
  public static final class FragmentComponentImpl extends Components.FragmentComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * This inject method and all the others in this class have empty bodies, so calling any of
     * them leaves the fragment unchanged.
     */
    @Override
    public void injectBrokerMyDoctorFragment(BrokerMyDoctorFragment brokerMyDoctorFragment) {
    }

    @Override
    public void injectBrokerBindDrugstoreCityFragment(BrokerBindDrugstoreCityFragment brokerBindDrugstoreCityFragment) {
    }

    @Override
    public void injectBrokerMainFragment(BrokerMainFragment brokerMainFragment) {
    }

    @Override
    public void injectBrokerMyBusinessCardFragment(BrokerMyBusinessCardFragment brokerMyBusinessCardFragment) {
    }

    @Override
    public void injectBrokerDoctorHomepageFragment(BrokerDoctorHomepageFragment brokerDoctorHomepageFragment) {
    }

    @Override
    public void injectBrokerAddDoctorFragment(BrokerAddDoctorFragment brokerAddDoctorFragment) {
    }

    @Override
    public void injectBrokerAddDoctorTabFragment(
        com.selrero.msdoctorassistant.ui.broker.BrokerAddDoctorTabFragment brokerAddDoctorTabFragment) {
    }

    @Override
    public void injectBrokerPersonalCenterFragment(BrokerPersonalCenterFragment brokerPersonalCenterFragment) {
    }

    @Override
    public void injectDevManagerMyBrokerFragment(DevManagerMyBrokerFragment devManagerMyBrokerFragment) {
    }

    @Override
    public void injectSelectBrokerDialogFragment(SelectBrokerDialogFragment selectBrokerDialogFragment) {
    }

    @Override
    public void injectPersonalCenterFragment(PersonalCenterFragment personalCenterFragment) {
    }

    @Override
    public void injectDevManagerBindDoctorFragment(DevManagerBindDoctorFragment devManagerBindDoctorFragment) {
    }

    @Override
    public void injectDevManagerBindPharmacyFragment(DevManagerBindPharmacyFragment devManagerBindPharmacyFragment) {
    }

    @Override
    public void injectBindingPhoneStepTwoFragment(BindingPhoneStepTwoFragment bindingPhoneStepTwoFragment) {
    }

    @Override
    public void injectBindingPhoneRefuseFragment(BindingPhoneRefuseFragment bindingPhoneRefuseFragment) {
    }

    @Override
    public void injectBindingPhoneSuccessFragment(BindingPhoneSuccessFragment bindingPhoneSuccessFragment) {
    }

    @Override
    public void injectLoginInputPhoneNumFragment(LoginInputPhoneNumFragment loginInputPhoneNumFragment) {
    }

    @Override
    public void injectBrokerBindDrugstoreFragment(BrokerBindDrugstoreFragment brokerBindDrugstoreFragment) {
    }

    @Override
    public void injectDevMangerAddBrokerFragment(DevMangerAddBrokerFragment devMangerAddBrokerFragment) {
    }

    @Override
    public void injectDevManagerWorkbenchFragment(DevManagerWorkbenchFragment devManagerWorkbenchFragment) {
    }

    @Override
    public void injectLoginInputCodeFragment(LoginInputCodeFragment loginInputCodeFragment) {
    }

    @Override
    public void injectBrokerWorkbenchFragment(BrokerWorkbenchFragment brokerWorkbenchFragment) {
    }

    @Override
    public void injectBrokerMyDrugstoreFragment(BrokerMyDrugstoreFragment brokerMyDrugstoreFragment) {
    }

    @Override
    public void injectPhoneBindFragment(PhoneBindFragment phoneBindFragment) {
    }

    @Override
    public void injectAccountSettingFragment(AccountSettingFragment accountSettingFragment) {
    }

    @Override
    public void injectTeamDoctorListFragment(TeamDoctorListFragment teamDoctorListFragment) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentBuilder() {
      // Passes this fragment component along with its activity and retained parents, so the view
      // component sees the whole chain.
      return new ViewWithFragmentComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory hiltViewModelFactoryBuilder() {
      // Delegates to the activity, so a fragment's view models are built from the same key set and
      // over the same retained component as its activity's.
      return activityComponentImpl.hiltViewModelFactoryBuilder();
    }
  }

  /**
   * Component for a view inside a fragment; it keeps its four parents and adds no bindings.
   */
  public static final class ViewWithFragmentComponentImpl extends Components.ViewWithFragmentComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  /**
   * One instance per ViewModelComponentBuilder.build. It holds one provider per view model and the
   * getters that construct each view model with its repository.
   */
  public static final class ViewModelComponentImpl extends Components.ViewModelComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * This and the other provider fields are assigned in initialize and read by
     * viewModelProviderMap; the constructor runs initialize first, so the map never sees a null
     * provider.
     */
    private Provider<AccountSettingViewModel> accountSettingViewModelProvider;

    private Provider<BrokerAddDoctorViewModel> brokerAddDoctorViewModelProvider;

    private Provider<BrokerBindDrugstoreCityViewModel> brokerBindDrugstoreCityViewModelProvider;

    private Provider<BrokerBindDrugstoreViewModel> brokerBindDrugstoreViewModelProvider;

    private Provider<BrokerDoctorHomepageViewModel> brokerDoctorHomepageViewModelProvider;

    private Provider<BrokerMyBusinessCardViewModel> brokerMyBusinessCardViewModelProvider;

    private Provider<BrokerMyDoctorViewModel> brokerMyDoctorViewModelProvider;

    private Provider<BrokerMyDrugstoreViewModel> brokerMyDrugstoreViewModelProvider;

    private Provider<BrokerWorkbenchViewModel> brokerWorkbenchViewModelProvider;

    private Provider<DevManagerBindDoctorViewModel> devManagerBindDoctorViewModelProvider;

    private Provider<DevManagerBindPharmacyViewModel> devManagerBindPharmacyViewModelProvider;

    private Provider<DevManagerMyBrokerViewModel> devManagerMyBrokerViewModelProvider;

    private Provider<DevManagerWorkbenchViewModel> devManagerWorkbenchViewModelProvider;

    private Provider<DevMangerAddBrokerViewModel> devMangerAddBrokerViewModelProvider;

    /**
     * Login is built over BrokerRepository like the broker and development-manager screens, under
     * id 14.
     */
    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<SelectBrokerDialogViewModel> selectBrokerDialogViewModelProvider;

    /**
     * From this field to the end of the list, every view model is built over AcademicRepository
     * instead of BrokerRepository.
     */
    private Provider<TeamDoctorViewModel> teamDoctorViewModelProvider;

    private Provider<TodoListViewModel> todoListViewModelProvider;

    private Provider<AcademicRelationViewModel> academicRelationViewModelProvider;

    /**
     * The four classes in the viewmodel package carry that short package in their names, so their
     * key and map strings begin with viewmodel. rather than with the app's longer package.
     */
    private Provider<viewmodel.DrugDetailViewModel> drugDetailViewModelProvider;

    private Provider<com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel> bindPharmacyViewModelProvider;

    private Provider<com.selrero.msdoctorassistant.ui.academic.AcademicAdmManagerViewModel> academicAdmManagerViewModelProvider;

    private Provider<viewmodel.MedicineViewModel> medicineViewModelProvider;

    private Provider<viewmodel.DrugViewModel> drugViewModelProvider;

    private Provider<viewmodel.ApplyViewModel> applyViewModelProvider;

    private Provider<com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel> patientReportViewModelProvider;

    /**
     * Bound to id 120, though in the map and in initialize it is placed after the providers with
     * ids 130 to 133.
     */
    private Provider<com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel> bindMedicineStoreSearchViewModelProvider;
    private Provider<com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeViewModel> inquirySettingsDetailForVisitPrescribeViewModelProvider;

    private Provider<com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingListViewModel> doctorInquirySettingListViewModelProvider;

    private Provider<com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingDetailViewModel> doctorInquirySettingDetailViewModelProvider;

    /**
     * Creating the component creates all 31 providers but no view model yet; a view model is only
     * constructed when a provider's get is called.
     */
    private ViewModelComponentImpl(DaggerAppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        androidx.lifecycle.SavedStateHandle lifecycleOwnerParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(lifecycleOwnerParam);

    }

    /**
     * Example: a request under the name of LoginViewModel finds loginViewModelProvider, whose get
     * runs case 14, which calls getLoginViewModel and builds a new LoginViewModel over a new
     * BrokerRepository. Since this is a map, a second put under the same name would replace the
     * first provider.
     */
    @Override
    public Map<String, Provider<ViewModel>> viewModelProviderMap() {
      // Each key is the view model's fully qualified class name written as a string literal, so
      // moving or renaming a view model class means editing its string here too. The entries are
      // added in the same order as switch ids 0 to 19, 110, 111, 120, 130 to 133, 140 to 142 and 150. The raw Provider casts remove the element
      // type, so a provider put under the wrong name is not caught at this line.
      return dagger.internal.MapBuilder.<String, Provider<ViewModel>>newMapBuilder(31)
          .put("com.selrero.msdoctorassistant.viewmodel.AccountSettingViewModel", ((Provider) accountSettingViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorViewModel", ((Provider) brokerAddDoctorViewModelProvider))
          .put("com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel", ((Provider) brokerBindDrugstoreCityViewModelProvider))
          .put("com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel", ((Provider) brokerBindDrugstoreViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageViewModel", ((Provider) brokerDoctorHomepageViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardViewModel", ((Provider) brokerMyBusinessCardViewModelProvider))
          .put("com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel", ((Provider) brokerMyDoctorViewModelProvider))
          .put("com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel", ((Provider) brokerMyDrugstoreViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel", ((Provider) brokerWorkbenchViewModelProvider))
          .put("com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel", ((Provider) devManagerBindDoctorViewModelProvider))
          .put("com.selrero.msdoctorassistant.viewmodel.DevManagerBindPharmacyViewModel", ((Provider) devManagerBindPharmacyViewModelProvider))
          .put("com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel", ((Provider) devManagerMyBrokerViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel", ((Provider) devManagerWorkbenchViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel", ((Provider) devMangerAddBrokerViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.login.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.MainActivityViewModel", ((Provider) mainActivityViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.dialog.SelectBrokerDialogViewModel", ((Provider) selectBrokerDialogViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.team.docotor.vm.TeamDoctorViewModel", ((Provider) teamDoctorViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.todo.vm.TodoListViewModel", ((Provider) todoListViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.academic.AcademicRelationViewModel", ((Provider) academicRelationViewModelProvider))
          .put("viewmodel.DrugDetailViewModel", ((Provider) drugDetailViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel", ((Provider) bindPharmacyViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.academic.AcademicAdmManagerViewModel", ((Provider) academicAdmManagerViewModelProvider))
          .put("viewmodel.MedicineViewModel", ((Provider) medicineViewModelProvider))
          .put("viewmodel.DrugViewModel", ((Provider) drugViewModelProvider))
          .put("viewmodel.ApplyViewModel", ((Provider) applyViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel", ((Provider) patientReportViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel", ((Provider) bindMedicineStoreSearchViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeViewModel", ((Provider) inquirySettingsDetailForVisitPrescribeViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingListViewModel", ((Provider) doctorInquirySettingListViewModelProvider))
          .put("com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingDetailViewModel", ((Provider) doctorInquirySettingDetailViewModelProvider)).build();
    }

    /**
     * The providers are plain SwitchingProviders with no DoubleCheck, so every get on one of them
     * constructs a new view model together with a new repository.
     */
    private void initialize(final androidx.lifecycle.SavedStateHandle lifecycleOwnerParam) {
      // Ids 0 to 16 map to view models built over BrokerRepository, in the same order as the
      // fields above.
      this.accountSettingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.brokerAddDoctorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.brokerBindDrugstoreCityViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.brokerBindDrugstoreViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.brokerDoctorHomepageViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.brokerMyBusinessCardViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.brokerMyDoctorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.brokerMyDrugstoreViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.brokerWorkbenchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.devManagerBindDoctorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.devManagerBindPharmacyViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.devManagerMyBrokerViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.devManagerWorkbenchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.devMangerAddBrokerViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.selectBrokerDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      // Ids 17 to 19, and every id from 110 upward, map to view models built over
      // AcademicRepository.
      this.teamDoctorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.todoListViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.academicRelationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      // The pharmacy screens' view models (ids from 110), over the pharmacy calls' repository.
      this.drugDetailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 110);
      this.bindPharmacyViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 111);
      // The academic admin's workbench view model (ids from 150).
      this.academicAdmManagerViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 150);
      // The medicine application and patient report screens' view models (ids from 130).
      this.medicineViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 130);
      // Ids 130 to 133 are taken in order by the medicine, drug, apply and patient report
      // providers.
      this.drugViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 131);
      this.applyViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 132);
      this.patientReportViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 133);
      // The store search of the bind-drugstore screens (ids from 120).
      this.bindMedicineStoreSearchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 120);
      // The doctor's inquiry-settings screens (ids from 140).
      this.inquirySettingsDetailForVisitPrescribeViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 140);
      // 141 and 142 complete the inquiry-settings group that starts at 140; the switch in
      // SwitchingProvider.get has a case for each of the three.
      this.doctorInquirySettingListViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 141);
      this.doctorInquirySettingDetailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 142);


    }

    // A new repository per view model, all sharing the single ApiService
    private BrokerRepository createBrokerRepository() {
      // The first call anywhere in the app makes the application-level provider run
      // provideApiService; later calls return that cached ApiService.
      return new BrokerRepository(appComponent.apiServiceProvider.get());
    }

    /**
     * Each getter below runs only from SwitchingProvider.get, once per request, and hands the view
     * model a repository that no other view model holds.
     */
    private AccountSettingViewModel getAccountSettingViewModel() {
      return new AccountSettingViewModel(createBrokerRepository());
    }

    private BrokerAddDoctorViewModel getBrokerAddDoctorViewModel() {
      return new BrokerAddDoctorViewModel(createBrokerRepository());
    }

    private BrokerBindDrugstoreCityViewModel getBrokerBindDrugstoreCityViewModel() {
      return new BrokerBindDrugstoreCityViewModel(createBrokerRepository());
    }

    private BrokerBindDrugstoreViewModel getBrokerBindDrugstoreViewModel() {
      return new BrokerBindDrugstoreViewModel(createBrokerRepository());
    }

    private BrokerDoctorHomepageViewModel getBrokerDoctorHomepageViewModel() {
      return new BrokerDoctorHomepageViewModel(createBrokerRepository());
    }

    private BrokerMyBusinessCardViewModel getBrokerMyBusinessCardViewModel() {
      return new BrokerMyBusinessCardViewModel(createBrokerRepository());
    }

    private BrokerMyDoctorViewModel getBrokerMyDoctorViewModel() {
      return new BrokerMyDoctorViewModel(createBrokerRepository());
    }

    private BrokerMyDrugstoreViewModel getBrokerMyDrugstoreViewModel() {
      return new BrokerMyDrugstoreViewModel(createBrokerRepository());
    }

    private BrokerWorkbenchViewModel getBrokerWorkbenchViewModel() {
      return new BrokerWorkbenchViewModel(createBrokerRepository());
    }

    private DevManagerBindDoctorViewModel getDevManagerBindDoctorViewModel() {
      return new DevManagerBindDoctorViewModel(createBrokerRepository());
    }

    private DevManagerBindPharmacyViewModel getDevManagerBindPharmacyViewModel() {
      return new DevManagerBindPharmacyViewModel(createBrokerRepository());
    }

    private DevManagerMyBrokerViewModel getDevManagerMyBrokerViewModel() {
      return new DevManagerMyBrokerViewModel(createBrokerRepository());
    }

    private DevManagerWorkbenchViewModel getDevManagerWorkbenchViewModel() {
      return new DevManagerWorkbenchViewModel(createBrokerRepository());
    }

    private DevMangerAddBrokerViewModel getDevMangerAddBrokerViewModel() {
      return new DevMangerAddBrokerViewModel(createBrokerRepository());
    }

    private LoginViewModel getLoginViewModel() {
      return new LoginViewModel(createBrokerRepository());
    }

    private MainActivityViewModel getMainActivityViewModel() {
      // The only getter that also passes the Application, read from the same
      // applicationContextModule the view model factory uses.
      return new MainActivityViewModel(createBrokerRepository(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));
    }

    private SelectBrokerDialogViewModel getSelectBrokerDialogViewModel() {
      return new SelectBrokerDialogViewModel(createBrokerRepository());
    }

    // The academic, team and to-do screens' calls, over the same ApiService
    private AcademicRepository createAcademicRepository() {
      // Same cached ApiService as createBrokerRepository, but a separate AcademicRepository object
      // on each call.
      return new AcademicRepository(appComponent.apiServiceProvider.get());
    }

    /**
     * This getter and those after it each call createAcademicRepository once, so two view models
     * never share an AcademicRepository instance.
     */
    private TeamDoctorViewModel getTeamDoctorViewModel() {
      return new TeamDoctorViewModel(createAcademicRepository());
    }

    private TodoListViewModel getTodoListViewModel() {
      return new TodoListViewModel(createAcademicRepository());
    }

    private AcademicRelationViewModel getAcademicRelationViewModel() {
      return new AcademicRelationViewModel(createAcademicRepository());
    }

    private viewmodel.DrugDetailViewModel getDrugDetailViewModel() {
      return new viewmodel.DrugDetailViewModel(createAcademicRepository());
    }

    private com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel getBindPharmacyViewModel() {
      return new com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel(createAcademicRepository());
    }

    private com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel getBindMedicineStoreSearchViewModel() {
      // Though it lives in the broker bind-drugstore package, this view model is built over
      // AcademicRepository, not BrokerRepository.
      return new com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel(createAcademicRepository());
    }

    private com.selrero.msdoctorassistant.ui.academic.AcademicAdmManagerViewModel getAcademicAdmManagerViewModel() {
      return new com.selrero.msdoctorassistant.ui.academic.AcademicAdmManagerViewModel(createAcademicRepository());
    }

    private viewmodel.MedicineViewModel getMedicineViewModel() {
      return new viewmodel.MedicineViewModel(createAcademicRepository());
    }

    private viewmodel.DrugViewModel getDrugViewModel() {
      return new viewmodel.DrugViewModel(createAcademicRepository());
    }

    private viewmodel.ApplyViewModel getApplyViewModel() {
      return new viewmodel.ApplyViewModel(createAcademicRepository());
    }

    private com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel getPatientReportViewModel() {
      return new com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel(createAcademicRepository());
    }

    private com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeViewModel getInquirySettingsDetailForVisitPrescribeViewModel() {
      return new com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeViewModel(createAcademicRepository());
    }

    private com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingListViewModel getDoctorInquirySettingListViewModel() {
      return new com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingListViewModel(createAcademicRepository());
    }

    private com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingDetailViewModel getDoctorInquirySettingDetailViewModel() {
      return new com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingDetailViewModel(createAcademicRepository());
    }

    /**
     * The id picks one of the 31 view model getters on viewModelComponentImpl. The result is cast
     * to T without a check.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Fixed at construction; this id alone decides which getter get calls.
       */
      private final int switchId;

      public SwitchingProvider(DaggerAppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int switchId) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.switchId = switchId;
      }

      /**
       * No result is cached: each call constructs a new view model, and with it a new repository,
       * and casts it to T without a check.
       */
      @Override
      public T get() {
        // Case labels 0 to 19 must stay in line with the ids given in initialize and the order of
        // the map entries.
        switch (switchId) {
          case 0: // com.selrero.msdoctorassistant.viewmodel.AccountSettingViewModel 
          // Example: accountSettingViewModelProvider was created with id 0 in initialize, so its
          // get lands here and returns a new AccountSettingViewModel as T.
          return (T) viewModelComponentImpl.getAccountSettingViewModel();

          case 1: // com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorViewModel 
          return (T) viewModelComponentImpl.getBrokerAddDoctorViewModel();

          case 2: // com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel 
          return (T) viewModelComponentImpl.getBrokerBindDrugstoreCityViewModel();

          case 3: // com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel 
          return (T) viewModelComponentImpl.getBrokerBindDrugstoreViewModel();

          case 4: // com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageViewModel 
          return (T) viewModelComponentImpl.getBrokerDoctorHomepageViewModel();

          case 5: // com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardViewModel 
          return (T) viewModelComponentImpl.getBrokerMyBusinessCardViewModel();

          case 6: // com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel 
          return (T) viewModelComponentImpl.getBrokerMyDoctorViewModel();

          case 7: // com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel 
          return (T) viewModelComponentImpl.getBrokerMyDrugstoreViewModel();

          case 8: // com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel 
          return (T) viewModelComponentImpl.getBrokerWorkbenchViewModel();

          case 9: // com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel 
          return (T) viewModelComponentImpl.getDevManagerBindDoctorViewModel();

          case 10: // com.selrero.msdoctorassistant.viewmodel.DevManagerBindPharmacyViewModel 
          return (T) viewModelComponentImpl.getDevManagerBindPharmacyViewModel();

          case 11: // com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel 
          return (T) viewModelComponentImpl.getDevManagerMyBrokerViewModel();

          case 12: // com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel 
          return (T) viewModelComponentImpl.getDevManagerWorkbenchViewModel();

          case 13: // com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel 
          return (T) viewModelComponentImpl.getDevMangerAddBrokerViewModel();

          case 14: // com.selrero.msdoctorassistant.ui.login.LoginViewModel 
          return (T) viewModelComponentImpl.getLoginViewModel();

          case 15: // com.selrero.msdoctorassistant.ui.MainActivityViewModel 
          // Case 15 also passes the Application, through getMainActivityViewModel.
          return (T) viewModelComponentImpl.getMainActivityViewModel();

          case 16: // com.selrero.msdoctorassistant.ui.dialog.SelectBrokerDialogViewModel 
          return (T) viewModelComponentImpl.getSelectBrokerDialogViewModel();

          case 17: // com.selrero.msdoctorassistant.ui.team.docotor.vm.TeamDoctorViewModel
          return (T) viewModelComponentImpl.getTeamDoctorViewModel();

          case 18: // com.selrero.msdoctorassistant.ui.todo.vm.TodoListViewModel
          return (T) viewModelComponentImpl.getTodoListViewModel();

          case 19: // com.selrero.msdoctorassistant.ui.academic.AcademicRelationViewModel
          return (T) viewModelComponentImpl.getAcademicRelationViewModel();

          case 110: // viewmodel.DrugDetailViewModel
          return (T) viewModelComponentImpl.getDrugDetailViewModel();

          case 111: // com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel
          return (T) viewModelComponentImpl.getBindPharmacyViewModel();

          case 120: // com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel.BindMedicineStoreSearchViewModel
          return (T) viewModelComponentImpl.getBindMedicineStoreSearchViewModel();

          // Written between 120 and 130; in a Java switch only the value of a case label matters,
          // not where it appears.
          case 150: // com.selrero.msdoctorassistant.ui.academic.AcademicAdmManagerViewModel
          return (T) viewModelComponentImpl.getAcademicAdmManagerViewModel();

          case 130: // viewmodel.MedicineViewModel
          return (T) viewModelComponentImpl.getMedicineViewModel();

          case 131: // viewmodel.DrugViewModel
          return (T) viewModelComponentImpl.getDrugViewModel();

          case 132: // viewmodel.ApplyViewModel
          return (T) viewModelComponentImpl.getApplyViewModel();

          case 133: // com.selrero.msdoctorassistant.ui.register.vm.PatientReportViewModel
          return (T) viewModelComponentImpl.getPatientReportViewModel();

          case 140: // com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeViewModel
          return (T) viewModelComponentImpl.getInquirySettingsDetailForVisitPrescribeViewModel();

          case 141: // com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingListViewModel
          return (T) viewModelComponentImpl.getDoctorInquirySettingListViewModel();

          case 142: // com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.DoctorInquirySettingDetailViewModel
          return (T) viewModelComponentImpl.getDoctorInquirySettingDetailViewModel();

          // Any id outside 0 to 19, 110, 111, 120, 130 to 133, 140 to 142 and 150 fails here, with the id as the message.
          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Collects the two modules for the application component; only the application context module is
   * required.
   */
  public static final class AppComponentBuilder {
    /**
     * Must be set before build, or build throws.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * Optional; build supplies a default instance when it is still null.
     */
    private NetworkModule networkModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException for null, so the requirement check in build only
      // catches a module that was never passed at all.
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Components.SingletonComponent build() {
      // Throws IllegalStateException when applicationContextModule was never called on this
      // builder.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      // The network module falls back to a default instance when none was set
      if (networkModule == null) {
        // Built with its no-argument constructor and stored in the builder field, so a second
        // build from the same builder reuses this same module.
        this.networkModule = new NetworkModule();
      }
      // Each build creates a new application component with its own cached ApiService, so two
      // components never share one.
      return new DaggerAppComponent(applicationContextModule, networkModule);
    }

    /**
     * Optional; calling it replaces the default module that build would otherwise create.
     */
    public AppComponentBuilder networkModule(NetworkModule networkModule) {
      // Rejects null at once with NullPointerException, so a null here never falls back to the
      // default.
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}

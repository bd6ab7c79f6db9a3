package app.viewmodel;

import android.app.Application;

import builder.ViewModelBuilder;

import factory.Factory;
import factory.Generated;

import java.util.Set;

import javax.inject.Provider;

@Generated
public final class HiltViewModelFactoryBuilder_Factory implements Factory<HiltViewModelFactories.HiltViewModelFactoryBuilder> {
  private final Provider<Application> applicationProvider;

  private final Provider<Set<String>> keySetProvider;

  private final Provider<ViewModelBuilder> viewModelComponentBuilderProvider;

  public HiltViewModelFactoryBuilder_Factory(Provider<Application> applicationProvider,
      Provider<Set<String>> keySetProvider,
      Provider<ViewModelBuilder> viewModelComponentBuilderProvider) {
    this.applicationProvider = applicationProvider;
    this.keySetProvider = keySetProvider;
    this.viewModelComponentBuilderProvider = viewModelComponentBuilderProvider;
  }

  @Override
  public HiltViewModelFactories.HiltViewModelFactoryBuilder get() {
    return newInstance(applicationProvider.get(), keySetProvider.get(), viewModelComponentBuilderProvider.get());
  }

  public static HiltViewModelFactoryBuilder_Factory create(
      Provider<Application> applicationProvider, Provider<Set<String>> keySetProvider,
      Provider<ViewModelBuilder> viewModelComponentBuilderProvider) {
    return new HiltViewModelFactoryBuilder_Factory(applicationProvider, keySetProvider, viewModelComponentBuilderProvider);
  }

  public static HiltViewModelFactories.HiltViewModelFactoryBuilder newInstance(Application application,
      Set<String> keySet, ViewModelBuilder viewModelComponentBuilder) {
    return new HiltViewModelFactories.HiltViewModelFactoryBuilder(application, keySet, viewModelComponentBuilder);
  }
}

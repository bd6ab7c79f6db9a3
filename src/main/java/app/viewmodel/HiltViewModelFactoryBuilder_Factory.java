/*
 * Dagger-style factory that builds HiltViewModelFactories.HiltViewModelFactoryBuilder from three
 * providers. create only stores the providers. Each get() call pulls a fresh value from each
 * provider and passes them to newInstance, which calls the injected constructor directly. No
 * provider is read until get() runs, so building this factory does not resolve any dependency.
 */
package app.viewmodel;

import android.app.Application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class HiltViewModelFactoryBuilder_Factory implements Factory<HiltViewModelFactories.HiltViewModelFactoryBuilder> {
  private final Provider<Application> applicationProvider;

  private final Provider<Set<String>> keySetProvider;

  private final Provider<ViewModelComponentBuilder> viewModelComponentBuilderProvider;

  public HiltViewModelFactoryBuilder_Factory(Provider<Application> applicationProvider,
      Provider<Set<String>> keySetProvider,
      Provider<ViewModelComponentBuilder> viewModelComponentBuilderProvider) {
    this.applicationProvider = applicationProvider;
    this.keySetProvider = keySetProvider;
    this.viewModelComponentBuilderProvider = viewModelComponentBuilderProvider;
  }

  @Override
  public HiltViewModelFactories.HiltViewModelFactoryBuilder get() {
    // Values are fetched in constructor order: application, keySet, then the view model component
    // builder. newInstance must keep that same order.
    return newInstance(applicationProvider.get(), keySetProvider.get(), viewModelComponentBuilderProvider.get());
  }

  public static HiltViewModelFactoryBuilder_Factory create(
      Provider<Application> applicationProvider, Provider<Set<String>> keySetProvider,
      Provider<ViewModelComponentBuilder> viewModelComponentBuilderProvider) {
    return new HiltViewModelFactoryBuilder_Factory(applicationProvider, keySetProvider, viewModelComponentBuilderProvider);
  }

  /**
   * Static, so callers that already hold resolved values can build the builder without any
   * providers.
   */
  public static HiltViewModelFactories.HiltViewModelFactoryBuilder newInstance(Application application,
      Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
    return new HiltViewModelFactories.HiltViewModelFactoryBuilder(application, keySet, viewModelComponentBuilder);
  }
}

/*
 * Dagger factory for NetworkModule's ApiService binding. get and the static provideApiService both
 * call the module method, so each call builds a new OkHttp client and Retrofit service.
 * checkNotNullFromProvides turns a null result into an immediate failure.
 */
package app.network;

import app.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ApiService from a NetworkModule.
 */
@DaggerGenerated
public final class NetworkModuleProvider implements Factory<ApiService> {
  private final NetworkModule module;

  public NetworkModuleProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static NetworkModuleProvider create(NetworkModule module) {
    return new NetworkModuleProvider(module);
  }

  public static ApiService provideApiService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}

package app.viewmodel;

import app.time.Module;

import install.InstallIn;

import scope.ActivityComponent;

/**
 * Includes FactoryKeysEntryPoint so the key set is declared in ActivityComponent.
 */
@Module(includes = HiltViewModelFactories.FactoryKeysEntryPoint.class)
@origin.OriginatingElement(topLevelClass = HiltViewModelFactories.class)
@InstallIn(ActivityComponent.class)
public final class ViewModelKeysModule {
}

/*
 * Installs FactoryKeysEntryPoint into ActivityComponent by including it, so the qualified view
 * model key set is declared there.
 */
package app.viewmodel;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@Module(includes = HiltViewModelFactories.FactoryKeysEntryPoint.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = HiltViewModelFactories.class)
@InstallIn(ActivityComponent.class)
public final class ViewModelKeysModule {
}

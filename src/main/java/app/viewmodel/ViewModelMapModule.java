/*
 * Installs ViewModelMapEntryPoint into ViewModelComponent by including it, so each view model
 * component declares the qualified class-name map.
 */
package app.viewmodel;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

@Module(includes = HiltViewModelFactoryImpl.ViewModelMapEntryPoint.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = HiltViewModelFactoryImpl.class)
@InstallIn(ViewModelComponent.class)
public final class ViewModelMapModule {
}

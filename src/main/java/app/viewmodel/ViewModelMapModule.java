package app.viewmodel;

import app.time.Module;

import install.InstallIn;

import scope.ViewModelComponent;

/**
 * Includes ViewModelMapEntryPoint so the possibly-empty map exists in ViewModelComponent.
 */
@Module(includes = HiltViewModelFactoryImpl.ViewModelMapEntryPoint.class)
@origin.OriginatingElement(topLevelClass = HiltViewModelFactoryImpl.class)
@InstallIn(ViewModelComponent.class)
public final class ViewModelMapModule {
}

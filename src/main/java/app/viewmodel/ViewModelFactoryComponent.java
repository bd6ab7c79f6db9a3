package app.viewmodel;

import install.EntryPoint;
import install.InstallIn;

import scope.ActivityComponent;

/**
 * Exposes ActivityViewModelComponent's keys and builder from ActivityComponent for create().
 */
@origin.OriginatingElement(topLevelClass = HiltViewModelFactoryImpl.class)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ViewModelFactoryComponent
        extends HiltViewModelFactoryImpl.ActivityViewModelComponent {
}

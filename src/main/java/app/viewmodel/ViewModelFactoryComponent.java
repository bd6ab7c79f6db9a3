/*
 * Registers ActivityViewModelComponent's methods as an ActivityComponent entry point. This
 * supplies the key set and component builder that HiltViewModelFactoryImpl.create reads.
 */
package app.viewmodel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HiltViewModelFactoryImpl.class)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ViewModelFactoryComponent
        extends HiltViewModelFactoryImpl.ActivityViewModelComponent {
}

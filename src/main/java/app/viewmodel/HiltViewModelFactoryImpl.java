/*
 * Implements a ViewModelProvider.Factory that routes each request by class name. Names in
 * hiltViewModelKeys go through an AbstractSavedStateViewModelFactory, and every other class goes
 * to delegateFactory. For a routed class, the saved-state factory supplies a SavedStateHandle,
 * which seeds a fresh ViewModelComponent. That component's entry point exposes a map from class
 * name to Provider<ViewModel>, and the provider found there creates the instance. The static
 * create method gets both the key set and the component builder from the activity's entry point
 * rather than from a builder. ViewModelMapEntryPoint declares the map as a multibinding so that it
 * may be empty.
 */
package app.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.multibindings.Multibinds;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.Module;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * 用于创建可以注入其依赖项的 {@link ViewModel} 的 factory。
 */
public final class HiltViewModelFactoryImpl implements ViewModelProvider.Factory {

    /**
     * Keys are matched against Class.getName(), so a nested class must appear in its binary form,
     * such as a.b.Outer$Inner.
     */
    private final Set<String> hiltViewModelKeys;
    private final ViewModelProvider.Factory delegateFactory;
    private final androidx.lifecycle.AbstractSavedStateViewModelFactory savedStateFactory;

    public HiltViewModelFactoryImpl(

            @NonNull SavedStateRegistryOwner owner,
            @Nullable Bundle defaultArgs,
            @NonNull Set<String> hiltViewModelKeys,
            @NonNull ViewModelProvider.Factory delegateFactory,
            @NonNull ViewModelComponentBuilder viewModelBuilder
    ) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        // create calls build() on every request, once per view model created. The handle passed in is
        // the one given for that request.
        this.savedStateFactory =
                new androidx.lifecycle.AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                    @NonNull
                    @Override
                    protected <T extends ViewModel> T create(
                            @NonNull String key,
                            @NonNull Class<T> modelClass,
                            @NonNull SavedStateHandle handle) {
                        // 为每个 ViewModel 构建组件，并按类名查找其 Provider
                        Provider<ViewModel> provider =
                                EntryPoints.get(viewModelBuilder.savedStateHandle(handle).build(), ViewModelMapComponent.class)
                                        .viewModelProviderMap()
                                        .get(modelClass.getName());
                        // A class that is in hiltViewModelKeys but has no entry in the provider
                        // map means the two bindings disagree. The request fails here instead of
                        // falling back to the delegate.
                        if (provider == null) {
                            throw new IllegalStateException(
                                    "Expected the @HiltViewModel-annotated class '"
                                            + modelClass.getName()
                                            + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
                        }
                        //noinspection unchecked
                        return (T) provider.get();
                    }
                };
    }

    /**
     * 通过 Activity 的入口点创建 factory，非 Hilt 的 {@code ViewModel} 交给委托工厂。
     */
    public static ViewModelProvider.Factory create(

            @NonNull Activity activity,
            @NonNull SavedStateRegistryOwner owner,
            @Nullable Bundle defaultArgs,
            @NonNull ViewModelProvider.Factory delegateFactory) {

        // activity must be attached to Hilt's ActivityComponent. The keys and the builder both
        // come from this one entry point, so they share that component.
        ActivityViewModelComponent component =
                EntryPoints.get(activity, ActivityViewModelComponent.class);

        return new HiltViewModelFactoryImpl(
                owner,
                defaultArgs,
                component.keys(),
                delegateFactory,
                component.viewModelComponentBuilder());
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // 只有 Hilt 管理的 ViewModel 由 savedStateFactory 创建
        if (hiltViewModelKeys.contains(modelClass.getName())) {
            // The saved-state factory obtains a SavedStateHandle from the owner's registry and the
            // defaults, then calls the overridden create above.
            return savedStateFactory.create(modelClass);
        }
        // Classes outside the key set, such as a plain ViewModel with no Hilt binding, are built
        // by delegateFactory under its own rules.
        return delegateFactory.create(modelClass);
    }

    @EntryPoint
    @InstallIn(ActivityComponent.class)
    public interface ActivityViewModelComponent {
        @ViewModelKeys.ViewModelKeysQualifier
        Set<String> keys();

        ViewModelComponentBuilder viewModelComponentBuilder();
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public interface ViewModelMapEntryPoint {
        @Multibinds
        @ViewModelKeys
        Map<String, ViewModel> viewModelMap();
    }

    @EntryPoint
    @InstallIn(ViewModelComponent.class)
    public interface ViewModelMapComponent {
        /**
         * Uses the same qualifier as viewModelMap but asks for Provider values, so an instance is
         * created only when provider.get() runs.
         */
        @ViewModelKeys
        Map<String, Provider<ViewModel>> viewModelProviderMap();
    }
}

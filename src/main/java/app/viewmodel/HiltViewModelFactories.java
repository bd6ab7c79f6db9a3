/*
 * Builds ViewModelProvider.Factory instances for activities and fragments by fetching an injected
 * HiltViewModelFactoryBuilder through a Hilt entry point. The builder holds the Application, the
 * qualified set of view model class names and a ViewModelComponentBuilder. Its create overloads
 * take default arguments from the activity's intent extras or from the fragment's arguments.
 * createFactory then settles the delegate and passes everything to a new HiltViewModelFactoryImpl.
 * FactoryKeysEntryPoint declares the key set as a multibinding, so that set can be resolved even
 * when it is empty.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import dagger.multibindings.Multibinds;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.Module;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;

import java.util.Set;

import javax.inject.Inject;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;

/**
 * 创建 Activity 与 Fragment 使用的 ViewModel factory。
 */
public final class HiltViewModelFactories {

    /**
     * The private constructor keeps this holder of static helpers and nested types from being
     * instantiated.
     */
    private HiltViewModelFactories() {
    }

    /**
     * Resolves the builder through the activity's entry point. The returned factory sends class
     * names outside the key set to delegateFactory. If delegateFactory is null, a SavedStateViewModelFactory built from
     * the intent extras is used instead.
     */
    public static ViewModelProvider.Factory createForActivity(
            ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {

        // EntryPoints.get needs the activity to be attached to Hilt's ActivityComponent. Each call
        // ends in a new HiltViewModelFactoryImpl.
        return EntryPoints.get(activity, ActivityFactoryComponent.class)
                .builder()
                .create(activity, delegateFactory);
    }

    /**
     * This is the fragment counterpart of createForActivity. It resolves the builder from
     * FragmentComponent and uses the fragment's arguments as default args. A null delegateFactory
     * again falls back to SavedStateViewModelFactory.
     */
    public static ViewModelProvider.Factory createForFragment(
            Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(fragment, FragmentFactoryComponent.class)
                .builder()
                .create(fragment, delegateFactory);
    }

    /**
     * This is a module, not an entry point. It only declares the qualified key set so that the
     * builder's keySet parameter can be bound in ActivityComponent.
     */
    @Module
    @InstallIn(ActivityComponent.class)
    public interface FactoryKeysEntryPoint {
        @Multibinds
        @ViewModelKeys.ViewModelKeysQualifier
        Set<String> keys();
    }

    /**
     * Exposes the injected builder from ActivityComponent, so static code can reach it through
     * EntryPoints.get.
     */
    @EntryPoint
    @InstallIn(ActivityComponent.class)
    public interface ActivityFactoryComponent {
        HiltViewModelFactoryBuilder builder();
    }

    @EntryPoint
    @InstallIn(FragmentComponent.class)
    public interface FragmentFactoryComponent {
        HiltViewModelFactoryBuilder builder();
    }

    /**
     * Holds the three dependencies that every factory needs. All its fields are final, so one
     * instance can produce any number of factories.
     */
    public static final class HiltViewModelFactoryBuilder {

        private final Application application;
        private final Set<String> keySet;
        private final ViewModelComponentBuilder viewModelComponentBuilder;

        @Inject
        public HiltViewModelFactoryBuilder(

                Application application,
                @ViewModelKeys.ViewModelKeysQualifier Set<String> keySet,
                ViewModelComponentBuilder viewModelComponentBuilder) {
            this.application = application;
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        /**
         * Chooses the delegate for view models outside keySet. It uses the caller's
         * extensionDelegate when one is given, and otherwise a SavedStateViewModelFactory bound to
         * owner and defaultArgs.
         */
        private ViewModelProvider.Factory createFactory(
                SavedStateRegistryOwner owner,
                @Nullable Bundle defaultArgs,
                @Nullable ViewModelProvider.Factory extensionDelegate) {
            // 未提供扩展委托时使用默认的 SavedState factory
            ViewModelProvider.Factory delegate = extensionDelegate == null
                    ? new SavedStateViewModelFactory(application, owner, defaultArgs)
                    : extensionDelegate;
            return new HiltViewModelFactoryImpl(
                    owner, defaultArgs, keySet, delegate, viewModelComponentBuilder);
        }


        public ViewModelProvider.Factory create(
                ComponentActivity owner, ViewModelProvider.Factory delegate) {
            // getIntent() is checked for null before extras are read. Both a null intent and an
            // intent without extras give null defaultArgs.
            return createFactory(
                    owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null, delegate);
        }

        public ViewModelProvider.Factory create(
                Fragment owner, ViewModelProvider.Factory delegate) {
            // getArguments() is null when the fragment was given no arguments, and that null
            // passes straight through as defaultArgs.
            return createFactory(
                    owner, owner.getArguments(), delegate);
        }
    }
}

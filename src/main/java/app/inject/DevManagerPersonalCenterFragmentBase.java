/*
 * Gives PersonalCenterFragment its Hilt component and fills its members once. Attaching wraps the
 * fragment's base context so it is bound to the fragment. injectMembers then gets the component
 * through generatedComponent and a lazily built FragmentComponentManager, and injects through it
 * as LoginFragmentComponent. getContext and the layout inflater return that bound context, and
 * view models come from the Hilt factory first.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.selrero.msdoctorassistant.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DevManagerPersonalCenterFragmentBase
        extends BaseFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager hands other threads a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    private final Object componentLock = new Object();

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext because the overridden getContext calls this method and would
            // recurse while the wrapper is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Null while detached; otherwise the wrapped context.
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are resolved first; other classes fall back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's members only on the first call.
    public void injectMembers(){
        if (!injected) {
            injected = true;
            // The cast requires the generated component to implement LoginFragmentComponent, and
            // this object to be a PersonalCenterFragment at run time.
            LoginFragmentComponent loginFragmentComponent = (LoginFragmentComponent) generatedComponent();
            PersonalCenterFragment personalCenterFragment = UnsafeCasts.unsafeCast(this);
            loginFragmentComponent.inject(personalCenterFragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, while the wrapper is null; afterwards the wrapper's activity
        // must equal this one. It precedes ensureContextWrapper because a wrapper built during
        // this attach would always match.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        // Reached from both onAttach overloads; the injected flag keeps it to one injection.
        injectMembers();
    }
}

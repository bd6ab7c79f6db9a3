/*
 * Connects the pharmacy-binding fragment's parent class to Hilt's fragment-level injection. On
 * attach it wraps the host context for this fragment, then casts the component from the lazily
 * created component manager to PharmacyBindFragmentComponent and injects the fragment once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory
 * is wrapped so Hilt can supply view models. Both onAttach overloads share one injected flag, so a
 * single attach injects only once.
 */
package app.devmanager.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.selrero.msdoctorassistant.core.BaseFragment;
import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindPharmacyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PharmacyBindFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Built on first need from super's context, then reused by getContext and by the activity
     * check in onAttach(Activity).
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked locking in componentManager shows other threads a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, which may run for the same attach.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach and after detach, while super's context is gone.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the inflater from super, so views this fragment inflates see the
        // Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory. componentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so a nested or repeated call returns at once; the cast assumes
            // this object is a DevManagerBindPharmacyFragment.
            injected = true;
            ((PharmacyBindFragmentComponent) generatedComponent()).injectPharmacyBindFragment(UnsafeCasts.<DevManagerBindPharmacyFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads any wrapper left by an earlier attach before ensureContextWrapper could build one.
        // If that wrapper's activity differs from this one, checkState throws.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }
}

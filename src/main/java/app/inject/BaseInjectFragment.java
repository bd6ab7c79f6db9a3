package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.types.d_2;

import com.selrero.msdoctorassistant.core.BaseFragment;
import com.selrero.msdoctorassistant.ui.manager.development.DevManagerMyBrokerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import f.y_2;

import app.viewmodel.a_2;

public abstract class BaseInjectFragment
        extends BaseFragment
        implements d_2 {

    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    private final Object componentLock = new Object();

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object b() {
        return e().generatedComponent();
    }

    // Null while detached; otherwise the wrapped context.
    @Override
    public Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @f.i_2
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
    public final FragmentComponentManager e() {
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
            DevManagerFragmentComponent devManagerFragmentComponent = (DevManagerFragmentComponent) b();
            DevManagerMyBrokerFragment devManagerMyBrokerFragment = (DevManagerMyBrokerFragment) cf.i_2.a(this);
            devManagerFragmentComponent.inject(devManagerMyBrokerFragment);
        }
    }

    @Override
    @f.i_2
    @y_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        cf.f_2.d(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectMembers();
    }
}

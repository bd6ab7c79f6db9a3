/*
 * Routes each Hilt hook of SelectBrokerDialogFragment through one FragmentHilt helper. The layout
 * inflater and context pass through it, both onAttach overloads hand it the superclass context,
 * and the component manager is read from it. Member injection is the private inject method, which
 * the helper gets as a callback and which casts the generated component to
 * SelectBrokerDialogInjector. View models come from DefaultViewModelFactories layered over the
 * default factory.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.selrero.msdoctorassistant.ui.dialog.SelectBrokerDialogFragment;

import dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for SelectBrokerDialogFragment: its Hilt plumbing is FragmentHilt's, as for the broker
 * screens' base.
 */
public abstract class SelectBrokerDialogHiltBase extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built with the fragment, so it exists before the first lifecycle callback that delegates to
   * it.
   */
  private final FragmentHilt hilt = new FragmentHilt(this, this::inject);

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return hilt.wrap(super.onGetLayoutInflater(savedInstanceState));
  }

  @Override
  public Context getContext() {
    return hilt.context(super.getContext());
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are built through this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Uses super.getContext() rather than getContext(), because the override above would otherwise
    // feed the helper its own output.
    hilt.attach(super.getContext());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    hilt.attach(activity, super.getContext());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return hilt.componentManager();
  }

  /**
   * The cast assumes this abstract base is only extended by SelectBrokerDialogFragment, which is
   * why unsafeCast is needed.
   */
  private void inject() {
    ((SelectBrokerDialogInjector) generatedComponent())
        .injectSelectBrokerDialogFragment(UnsafeCasts.<SelectBrokerDialogFragment>unsafeCast(this));
  }
}

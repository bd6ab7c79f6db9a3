package app.inject;

import com.selrero.msdoctorassistant.ui.dialog.SelectBrokerDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in FragmentComponent. SelectBrokerDialogHiltBase casts its generated component
 * to this type to inject members.
 */
@OriginatingElement(
    topLevelClass = SelectBrokerDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectBrokerDialogInjector {
  void injectSelectBrokerDialogFragment(SelectBrokerDialogFragment selectBrokerDialogFragment);
}

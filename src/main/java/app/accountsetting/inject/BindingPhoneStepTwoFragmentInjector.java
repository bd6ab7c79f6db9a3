/*
 * Declares the fragment-component entry point that BindingPhoneStepTwoFragmentBase casts its
 * component to in order to inject a BindingPhoneStepTwoFragment.
 */
package app.accountsetting.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneStepTwoFragment;

@OriginatingElement(topLevelClass = BindingPhoneStepTwoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BindingPhoneStepTwoFragmentInjector {
    /**
     * Members-injection method that fills the given fragment's injected members.
     */
    void injectBindingPhoneStepTwoFragment(BindingPhoneStepTwoFragment bindingPhoneStepTwoFragment);
}

/*
 * Declares the fragment-component entry point that BindingPhoneSuccessFragmentBase casts its
 * component to in order to inject a BindingPhoneSuccessFragment.
 */
package app.accountsetting.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneSuccessFragment;

@OriginatingElement(topLevelClass = BindingPhoneSuccessFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BindingPhoneSuccessFragmentInjector {
    /**
     * Members-injection method that fills the given fragment's injected members.
     */
    void injectBindingPhoneSuccessFragment(BindingPhoneSuccessFragment bindingPhoneSuccessFragment);
}

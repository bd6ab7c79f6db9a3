/*
 * Declares the fragment-component entry point that BindingPhoneRefuseFragmentBase casts its
 * component to in order to inject a BindingPhoneRefuseFragment.
 */
package app.accountsetting.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneRefuseFragment;

@OriginatingElement(topLevelClass = BindingPhoneRefuseFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BindingPhoneRefuseFragmentInjector {
    /**
     * Members-injection method that fills the given fragment's injected members.
     */
    void injectBindingPhoneRefuseFragment(BindingPhoneRefuseFragment bindingPhoneRefuseFragment);
}

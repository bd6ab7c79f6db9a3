/*
 * Declares the fragment-component entry point that PhoneBindFragmentBase casts its component to in
 * order to inject a PhoneBindFragment.
 */
package app.accountsetting.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.selrero.msdoctorassistant.ui.accountsetting.PhoneBindFragment;

@OriginatingElement(topLevelClass = com.selrero.msdoctorassistant.ui.accountsetting.PhoneBindFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneBindFragmentInjector {
    /**
     * Members-injection method that fills the given fragment's injected members.
     */
    void injectPhoneBindFragment(PhoneBindFragment phoneBindFragment);
}

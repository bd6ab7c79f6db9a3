/*
 * Declares the fragment-component entry point that AccountSettingFragmentBase casts its component
 * to in order to inject an AccountSettingFragment.
 */
package app.accountsetting.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.selrero.msdoctorassistant.ui.accountsetting.AccountSettingFragment;

@OriginatingElement(topLevelClass = AccountSettingFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSettingFragmentInjector {
    /**
     * Members-injection method that fills the given fragment's injected members.
     */
    void injectAccountSettingFragment(AccountSettingFragment accountSettingFragment);
}

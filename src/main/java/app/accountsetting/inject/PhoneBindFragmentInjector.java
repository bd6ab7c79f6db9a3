package app.accountsetting.inject;

import codegen.OriginatingClass;

import components.FragmentComponent;

import app.time.InstallIn;

import app.types.FlagMarker;

import com.selrero.msdoctorassistant.ui.accountsetting.PhoneBindFragment;

/**
 * Members of PhoneBindFragment are filled through this method, called once from
 * PhoneBindFragmentBase.injectIfNecessary.
 */
@OriginatingClass(topLevelClass = com.selrero.msdoctorassistant.ui.accountsetting.PhoneBindFragment.class)
@FlagMarker
@InstallIn(FragmentComponent.class)
public interface PhoneBindFragmentInjector {
    void injectPhoneBindFragment(PhoneBindFragment phoneBindFragment);
}

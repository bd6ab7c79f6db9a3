package app.accountsetting.inject;

import codegen.OriginatingClass;

import components.FragmentComponent;

import app.time.InstallIn;

import app.types.FlagMarker;

import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneRefuseFragment;

/**
 * Members of BindingPhoneRefuseFragment are filled through this method, called once from
 * BindingPhoneRefuseFragmentBase.injectIfNecessary.
 */
@OriginatingClass(topLevelClass = BindingPhoneRefuseFragment.class)
@FlagMarker
@InstallIn(FragmentComponent.class)
public interface BindingPhoneRefuseFragmentInjector {
    void injectBindingPhoneRefuseFragment(BindingPhoneRefuseFragment bindingPhoneRefuseFragment);
}

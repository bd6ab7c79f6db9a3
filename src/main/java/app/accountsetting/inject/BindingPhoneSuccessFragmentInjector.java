package app.accountsetting.inject;

import codegen.OriginatingClass;

import components.FragmentComponent;

import app.time.InstallIn;

import app.types.FlagMarker;

import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneSuccessFragment;

/**
 * Members of BindingPhoneSuccessFragment are filled through this method, called once from
 * BindingPhoneSuccessFragmentBase.injectIfNecessary.
 */
@OriginatingClass(topLevelClass = BindingPhoneSuccessFragment.class)
@FlagMarker
@InstallIn(FragmentComponent.class)
public interface BindingPhoneSuccessFragmentInjector {
    void injectBindingPhoneSuccessFragment(BindingPhoneSuccessFragment bindingPhoneSuccessFragment);
}

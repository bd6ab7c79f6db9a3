package app.accountsetting.inject;

import codegen.OriginatingClass;

import components.FragmentComponent;

import app.time.InstallIn;

import app.types.FlagMarker;

import com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneStepTwoFragment;

/**
 * Members of BindingPhoneStepTwoFragment are filled through this method, called once from
 * BindingPhoneStepTwoFragmentBase.injectIfNecessary.
 */
@OriginatingClass(topLevelClass = BindingPhoneStepTwoFragment.class)
@FlagMarker
@InstallIn(FragmentComponent.class)
public interface BindingPhoneStepTwoFragmentInjector {
    void injectBindingPhoneStepTwoFragment(BindingPhoneStepTwoFragment bindingPhoneStepTwoFragment);
}

package app.accountsetting.inject;

import codegen.OriginatingClass;

import components.FragmentComponent;

import app.time.InstallIn;

import app.types.FlagMarker;

import com.selrero.msdoctorassistant.ui.accountsetting.AccountSettingFragment;

/**
 * Members of AccountSettingFragment are filled through this method, called once from
 * AccountSettingFragmentBase.injectIfNecessary.
 */
@OriginatingClass(topLevelClass = AccountSettingFragment.class)
@FlagMarker
@InstallIn(FragmentComponent.class)
public interface AccountSettingFragmentInjector {
    void injectAccountSettingFragment(AccountSettingFragment accountSettingFragment);
}

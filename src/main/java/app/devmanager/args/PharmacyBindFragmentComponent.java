package app.devmanager.args;

import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindPharmacyFragment;

import app.types.FlagMarker;

import generated.OriginatingClass;

import install.InstallInto;

import scopes.FragmentLevelComponent;

/**
 * Hilt entry point, installed in the fragment component, through which PharmacyBindFragmentBase
 * injects DevManagerBindPharmacyFragment.
 */
@OriginatingClass(topLevelClass = DevManagerBindPharmacyFragment.class)
@FlagMarker
@InstallInto({FragmentLevelComponent.class})
public interface PharmacyBindFragmentComponent {
    void injectPharmacyBindFragment(DevManagerBindPharmacyFragment fragment);
}

package app.devmanager.args;

import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindDoctorFragment;

import app.types.FlagMarker;

import generated.OriginatingClass;

import install.InstallInto;

import scopes.FragmentLevelComponent;

/**
 * Hilt entry point, installed in the fragment component, through which DoctorBindFragmentBase
 * injects DevManagerBindDoctorFragment.
 */
@OriginatingClass(topLevelClass = DevManagerBindDoctorFragment.class)
@FlagMarker
@InstallInto({FragmentLevelComponent.class})
public interface DoctorBindFragmentComponent {
    void injectDoctorBindFragment(DevManagerBindDoctorFragment fragment);
}

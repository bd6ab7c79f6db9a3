/*
 * Hilt entry point in the fragment component with a single injection method;
 * DoctorBindFragmentBase casts its component to this type to inject DevManagerBindDoctorFragment.
 */
package app.devmanager.args;

import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindDoctorFragment;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = DevManagerBindDoctorFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DoctorBindFragmentComponent {
    void injectDoctorBindFragment(DevManagerBindDoctorFragment fragment);
}

/*
 * Hilt entry point in the fragment component with a single injection method;
 * PharmacyBindFragmentBase casts its component to this type to inject
 * DevManagerBindPharmacyFragment.
 */
package app.devmanager.args;

import com.selrero.msdoctorassistant.ui.manager.development.mybroker.DevManagerBindPharmacyFragment;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = DevManagerBindPharmacyFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PharmacyBindFragmentComponent {
    void injectPharmacyBindFragment(DevManagerBindPharmacyFragment fragment);
}

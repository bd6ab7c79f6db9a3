/*
 * Entry point in the fragment component: LoginInputCodeFragmentBase.inject casts the fragment's
 * component to this interface and calls injectLoginInputCodeFragment to fill the fragment's
 * members.
 */
package app.login.di;

import dagger.hilt.codegen.OriginatingElement;

import com.selrero.msdoctorassistant.ui.login.LoginInputCodeFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link LoginInputCodeFragment}.
 *
 * @see LoginInputCodeFragment
 */
@OriginatingElement(topLevelClass = LoginInputCodeFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LoginInputCodeFragmentComponent {

	void injectLoginInputCodeFragment(LoginInputCodeFragment loginInputCodeFragment);
}

/*
 * Entry point in the fragment component: LoginInputPhoneNumFragmentBase.inject casts the
 * fragment's component to this interface and calls injectLoginInputPhoneNumFragment to fill in the
 * fragment's dependencies.
 */
package app.login.di;

import dagger.hilt.codegen.OriginatingElement;

import com.selrero.msdoctorassistant.ui.login.LoginInputPhoneNumFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link LoginInputPhoneNumFragment}.
 *
 * @see LoginInputPhoneNumFragment
 */
@OriginatingElement(topLevelClass = LoginInputPhoneNumFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LoginInputPhoneNumFragmentComponent {

	void injectLoginInputPhoneNumFragment(LoginInputPhoneNumFragment loginInputPhoneNumFragment);
}

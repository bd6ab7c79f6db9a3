package app.login.di;

import codegen.OriginatingElement;

import com.selrero.msdoctorassistant.ui.login.LoginInputPhoneNumFragment;

import components.FragmentComponent;

import hilt.InstallIn;

import hiltinternal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link LoginInputPhoneNumFragment}.
 *
 * @see LoginInputPhoneNumFragment
 */
@OriginatingElement(topLevelClass = LoginInputPhoneNumFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LoginInputPhoneNumFragmentComponent {

	/**
	 * This is called once from LoginInputPhoneNumFragmentBase.inject(). FragmentComponent makes
	 * fragment-level bindings available to it.
	 */
	void injectLoginInputPhoneNumFragment(LoginInputPhoneNumFragment loginInputPhoneNumFragment);
}

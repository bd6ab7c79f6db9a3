package base

import app.broker.BrokerScreenHiltBase

/**
 * Base of the screens that show a view model's state: the app's BaseFragment (through its Hilt
 * base), whose status bar
 * these screens set white with dark icons.
 */
abstract class BaseMvvmFragment : BrokerScreenHiltBase() {

    fun setDarkFontAndImmersionBar() = applyLightStatusBar()
}

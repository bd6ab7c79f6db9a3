package base

import com.selrero.msdoctorassistant.core.BaseFragment

/**
 * Base of the screens that show a view model's state: the app's BaseFragment, whose status bar
 * these screens set white with dark icons.
 */
abstract class BaseMvvmFragment : BaseFragment() {

    fun setDarkFontAndImmersionBar() = applyLightStatusBar()
}

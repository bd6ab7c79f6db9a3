package base

import com.selrero.msdoctorassistant.core.BaseFragment

/**
 * Base of the doctor screens: the app's BaseFragment (title bar, loading view, status bar and
 * saved-state results).
 */
abstract class BaseDoctorFragment : BaseFragment()

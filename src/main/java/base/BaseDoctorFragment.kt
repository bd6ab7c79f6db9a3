package base

import app.broker.BrokerScreenHiltBase

/**
 * Base of the doctor screens: the app's BaseFragment, through its Hilt base (title bar, loading view, status bar and
 * saved-state results).
 */
abstract class BaseDoctorFragment : BrokerScreenHiltBase()

package event

/**
 * 用户切换角色：code 为目标角色（0 经纪人，1 发展经理）
 */
sealed class UserActionEvent(val code: Int) {
    object SwitchToBroker : UserActionEvent(0)
    object SwitchToManager : UserActionEvent(1)
}

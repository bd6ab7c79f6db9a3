/*
 * Publishes the result of an app-update check through a shared flow and offers two helpers for the
 * update screen. One maps the server's forced-update code to an update type. The other turns a
 * byte count into a KB or MB label.
 */
package com.selrero.msdoctorassistant.ui.update

import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.ViewStatus
import app.ext.executeSaveToLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.repository.AcademicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

@HiltViewModel
class UpdateViewModel @Inject constructor(
    val dataRepository: AcademicRepository
) : ViewModel() {

    /**
     * This flow uses default settings, so it keeps no replay. A status emitted before anyone
     * collects updateStatus is lost.
     */
    private var _updateStatus = MutableSharedFlow<ViewStatus<UpdateAppBean>>()

    val updateStatus: SharedFlow<ViewStatus<UpdateAppBean>>
        get() = _updateStatus

    /**
     * Passes the repository call to executeSaveToLiveData along with _updateStatus, so results
     * arrive only through updateStatus.
     */
    fun checkAppUpdate() {
        executeSaveToLiveData(_updateStatus) {
            dataRepository.getAppUpdate()
        }
    }

    /**
     * 根据version判断升级类型
     * @param versionCode Int       当前版本号
     * @param force_version_code String  从服务端查询的强制升级版本号
     * @return Int  返回升级类型，版本号无法解析时返回-1
     */
    fun resolveUpdateType(versionCode: Int, force_version_code: String): Int {
        return try { //强制升级版本大于零时，当前版本低于强制升级版本则强制升级
            // Text that is not a number, such as "abc", throws here, and the catch turns that into
            // -1.
            val forceCode = Integer.valueOf(force_version_code)
            // For example, force code "120" with versionCode 118 gives TYPE_FORCE, and with
            // versionCode 120 gives TYPE_OPTIONAL.
            if (forceCode > 0) {
                if (versionCode >= forceCode) {
                    UpdateActivity.TYPE_OPTIONAL
                } else {
                    UpdateActivity.TYPE_FORCE
                }
            } else {
                UpdateActivity.TYPE_OPTIONAL
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 格式化文件大小显示
     * @param bytes Long  文件大小，单位：字节
     * @return String  文件大小，转换单位之后的大小字符串
     */
    fun formatSize(bytes: Long): String {
        var multiple = 0
        val resultSize = BigDecimal(bytes)
        // Rounds up to two decimals, so only sizes strictly above one MB show as MB. For example,
        // 1048576 bytes gives 1.0 here and then prints as 1024.0KB.
        var result = resultSize.divide(BigDecimal(1048576), 2, RoundingMode.UP).toFloat()
        if (result > 1) {
            multiple = 1
        } else {
            result = resultSize.divide(BigDecimal(1024), 2, RoundingMode.UP).toFloat()
        }
        return "$result${if (multiple > 0) "MB" else "KB"}"
    }
}

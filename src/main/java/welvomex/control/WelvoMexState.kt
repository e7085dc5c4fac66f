package welvomex.control

import androidx.lifecycle.MutableLiveData

/**
 * 青少年模式状态（进程内唯一）：
 * -3 宿主已销毁；-2/-1 未开启且当天首次，需弹出提示（-1 带教育页）；0 未开启；1 已开启（教育页）；
 * 2 已开启（青少年页签）；3 无网络或请求失败；4 设备时间与服务器相差过大。
 */
object WelvoMexState {
    private val status = MutableLiveData<Int>()

    /** 服务器返回的 isEduH5：开启后进入教育页（1）还是青少年页签（2）。 */
    val eduH5 = MutableLiveData<Boolean>()

    fun statusLiveData(): MutableLiveData<Int> = status
}

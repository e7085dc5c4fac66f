/*
 * One no-argument callback that a caller implements to act once closing succeeds.
 */
package callback

/** 教育页关闭（退出青少年模式）成功后的回调。 */
interface CloseListener {
    fun onCloseSuccess()
}

/*
 * One no-argument callback that a caller implements to act once the password check passes.
 */
package callback

/** 弹窗中密码校验成功后的回调。 */
interface OnUpdateListener {
    fun onUpdateSuccess()
}

/*
 * Reports teenager mode to the SDK as on only when welvoMexState() holds true; null or false count
 * as off.
 */
package app.draw

import com.bytedance.sdk.dp.IDPPrivacyController
import app.utils.Logger

class TeenagerPrivacyController : IDPPrivacyController() {

    override fun isTeenagerMode(): Boolean {
        Logger.log("ClipViewer", "isTeen.value = ${welvoMexState().value}")
        return welvoMexState().value == true
    }
}

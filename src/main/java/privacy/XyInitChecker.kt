package privacy

import android.content.Context
import agreement.AgreementStore

/** The privacy prompt is done once its agreement (the store's default key) was given. */
object XyInitChecker {
    fun isReady(context: Context): Boolean = AgreementStore.getInstance(context).isAgreed(null)
}

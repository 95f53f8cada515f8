/*
 * Stand-in for the QR code scanner (outside code, a camera device): execute starts the host's scan
 * screen on the activity, an activity the host declares for ACTION_SCAN.
 */
package com.volcengine.mars.qrcode

import android.app.Activity
import android.content.Intent

object QrCode {

    const val ACTION_SCAN = "com.volcengine.mars.qrcode.SCAN"

    @JvmStatic
    fun execute(activity: Activity, callback: ScanCallback) {
        activity.startActivity(Intent(ACTION_SCAN).setPackage(activity.packageName))
    }

    interface ScanCallback
}

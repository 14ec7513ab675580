/*
 * Asks the system activity service whether it marks this device as low-RAM, and uses that flag
 * alone as the low-end test.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

/** Whether the device counts as low-end: the system reports it as a low-RAM device. */
fun isLowEndDevice(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.isLowRamDevice
}

/*
 * When invoked as a function, returns one of two things chosen by switchId: a DeviceInfo read from
 * the Build fields, or a user agent string built from the DeviceInfo stored in the holder.
 */
package app.useragent

import android.os.Build
import app.device.DeviceInfo
import app.text.urlEncodeForPath

class UserAgentSupplier(
  val holder: ContentContext,
  val `switchId`: Int,
  ) : () -> Any? {
  override operator fun invoke(): Any? {
    when (switchId) {
      0 -> {
        val userAgent = holder.config
        val model = Build.MODEL
        val release = Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val product = Build.PRODUCT
        return DeviceInfo(model,release,manufacturer,brand,product)
      }

      else -> {
        // Every switchId other than 0 ends up here, and the cast throws if deviceInfo's value is
        // not a DeviceInfo.
        val userAgent = holder.deviceInfo
        val model = urlEncodeForPath((userAgent.value as DeviceInfo).model)
        val release = urlEncodeForPath((userAgent.value as DeviceInfo).release)
        val manufacturer = urlEncodeForPath((userAgent.value as
            DeviceInfo).manufacturer)
        val brand = urlEncodeForPath((userAgent.value as DeviceInfo).brand)
        val product = urlEncodeForPath((userAgent.value as DeviceInfo).product)
        // Each field is URL-encoded before it is inserted, and the model appears twice, once
        // before the release and again first inside the parentheses.
        return "GrokAppAndroid/1.0.39-release.00 (11039900) $model/$release ($manufacturer;$model;$brand;$product)"
      }
    }
  }
}

/*
 * Caches one controller and one helper per instance id so that later calls reuse them.
 */
package app.push.mi

import android.content.Context
import analytics.model.SdkInstance

object MiPushManager {

	// instance id : instance
	private val controllers = mutableMapOf<String, MiPushController>()
	private val helpers = mutableMapOf<String, MiPushHelper>()

	fun getController(sdkInstance: SdkInstance): MiPushController {
		// The map is read first without the lock. On a miss it is checked again under the class
		// lock, so concurrent first calls create only one controller.
		return controllers[sdkInstance.instanceMeta.instanceId] ?: synchronized(MiPushManager::class.java) {
			(controllers[sdkInstance.instanceMeta.instanceId] ?: MiPushController(sdkInstance)).also {
				controllers[sdkInstance.instanceMeta.instanceId] = it
			}
		}
	}

	fun getHelper(context: Context, sdkInstance: SdkInstance): MiPushHelper{
		return helpers[sdkInstance.instanceMeta.instanceId] ?: synchronized(MiPushManager::class.java) {
			(helpers[sdkInstance.instanceMeta.instanceId] ?: MiPushHelper(context, sdkInstance)).also {
				helpers[sdkInstance.instanceMeta.instanceId] = it
			}
		}
	}

}

/*
 * Carries an activity name plus an optional URI and extras bundle.
 */
package analytics.model

import android.net.Uri
import android.os.Bundle

class DeepLinkData(
	val activityName: String,
	val uri: Uri?,
	val extras: Bundle?
)

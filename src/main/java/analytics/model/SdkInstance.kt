package analytics.model

import app.logging.ConfiguredLogAdapter
import app.logging.Logger
import config.BaseFilterAdapter
import controller.DataController
import config.StorageSecurityHandler

/**
 * A model to hold an instance of an SDK.
 *
 * @property instanceMeta Metadata of this instance.
 * @property initConfig Configuration used to initialize this instance.
 * @property config Current configuration of this instance.
 * @property controller DataController created with the [logger] of this instance.
 */
class SdkInstance(
	val instanceMeta: InstanceMeta,
	val initConfig: StorageSecurityHandler,
	var config: BaseFilterAdapter,
) {
	/**
	 * The instance id is the log subtag, so output from several instances can be told apart.
	 */
	val logger = Logger.createLogger(
		tag = "MoEngage",
		subTag = instanceMeta.instanceId,
		adapters = setOf(ConfiguredLogAdapter(initConfig.logConfig)),
	)

	/**
	 * Must stay below logger: initializers run in declaration order, so moving it up would pass a
	 * null logger.
	 */
	val controller = DataController(logger)
}

/*
 * Creates an SDK instance under a lock and finishes its setup later, in a task submitted to that
 * instance's controller. initialiseSdk checks its input, builds the SdkInstance, checks it with
 * InstanceValidator, and returns it, or null if it is rejected. The task runs startInitialisation.
 * That method reconciles storage encryption, applies the endpoint, marks the instance initialised
 * and loads configuration from disk. It then posts the listener notification to a handler.
 * setUpStorage, loadConfigurationFromDisk and onSdkInitialised each catch and log their own
 * failures.
 */
package core.init

import android.content.Context
import analytics.model.EncryptionType
import analytics.model.InstanceMeta
import analytics.model.SdkInstance
import app.logging.BatchLogAdapter
import app.logging.LogManager
import app.logging.Logger
import com.moengage.core.MoEngage
import core.config.EndpointConfig
import core.config.LogConfig
import core.loader.ConfigFactory
import core.loader.ConfigLoader
import core.mode.SdkMode
import core.modules.ModuleRegistry
import core.repository.InstanceValidator
import core.repository.LogStorage
import core.state.ListenerRegistry
import core.state.SdkState
import core.state.ThreadPool
import core.task.SdkTask
import core.utils.DeviceUtils
import storage.StorageEncryptor
import storage.StorageProvider
import storage.clearEncryptedStorage

class InitialisationHandler {

    private val logTag = "Core_InitialisationHandler"

    /**
     * Serialises initialiseSdk calls, so each instance is checked by InstanceValidator and its
     * task is submitted before the next call starts.
     */
    private val lock = Any()

    fun initialiseSdk(
        moEngage: MoEngage,
        isAnalyticsDefaultInstance: Boolean
    ): SdkInstance? {
        synchronized(lock) {
            val coreSdkParams = moEngage.b()
            val appContext = coreSdkParams.e().applicationContext
            // Set before the blank check, so SdkState holds the process flag even when the call
            // then throws.
            SdkState.setMainProcess(DeviceUtils.isMainProcess(appContext))

            // A blank d() value throws instead of returning null, so nothing below runs.
            if (coreSdkParams.d().isBlank()) {
                throw IllegalStateException("App-Id is empty, SDK cannot be initialised.")
            }

            // Done before f() is passed to the SdkInstance constructor, so the instance is built
            // after this update.
            coreSdkParams.f().k(DeviceUtils.formatAppId(coreSdkParams.d()))
            val instance = SdkInstance(
                InstanceMeta(coreSdkParams.d(), isAnalyticsDefaultInstance),
                coreSdkParams.f(),
                ConfigFactory.create()
            )
            // On rejection the method returns null before any task is submitted, storage is set up
            // or modules are registered.
            if (!InstanceValidator.isAllowed(instance)) {
                Logger.log {
                    "$logTag initialiseSdk() : Max instance count reached, rejecting instance. App-id: ${instance.getInstanceMeta().getAppId()}"
                }
                return null
            }

            // The rest of the setup runs later as a controller task, so the returned instance may
            // not yet have its storage, endpoint or loaded configuration.
            instance.getController().submitTask(SdkTask(TASK_INITIALISATION, true) {
                startInitialisation(instance, this, moEngage, appContext)
            })

            if (coreSdkParams.f().d() != SdkMode.SEGMENT) {
                LogStorage.getPreferenceStorage(instance).setup(coreSdkParams.e())
            }

            ModuleRegistry.registerModules(coreSdkParams.e())

            // If building one of these messages fails, the error is logged at level 1 and the
            // instance is still returned.
            try {
                instance.logger.log(3) {
                    "$logTag initialiseSdk() : SDK version : ${DeviceUtils.getSdkVersion()}"
                }
                instance.logger.log(3) {
                    "$logTag initialiseSdk() : Config: ${instance.getInitConfig()}"
                }
                instance.logger.log(3) {
                    "$logTag initialiseSdk(): Is SDK initialised on main thread: ${DeviceUtils.isInitialisedOnMainThread()}"
                }
            } catch (t: Throwable) {
                instance.logger.log(1, t) {
                    "$logTag initialiseSdk() : "
                }
            }

            return instance
        }
    }

    /**
     * The stored encryption type is updated first, so the later steps use storage after that
     * change, and listeners are notified only after configuration has been loaded.
     */
    private fun startInitialisation(
        sdkInstance: SdkInstance,
        initialisationHandler: InitialisationHandler,
        moEngage: MoEngage,
        appContext: Context
    ) {
        sdkInstance.logger.log(3) {
            "${initialisationHandler.logTag} initialiseSdk() : initialisation started"
        }
        initialisationHandler.setUpStorage(moEngage, sdkInstance)
        initialisationHandler.applyEndpoint(appContext, sdkInstance)
        LogStorage.getInstanceStorage(sdkInstance).getStatusStorage().setInitialised(true)
        initialisationHandler.loadConfigurationFromDisk(appContext, sdkInstance)
        initialisationHandler.onSdkInitialised(appContext, sdkInstance)
    }

    /**
     * If the endpoint config is disabled, the method returns and leaves any stored endpoint as it
     * is. Otherwise the main process stores the primary endpoint and any other process stores the
     * secondary one. It has no try block, so an exception here leaves startInitialisation and
     * skips the steps after it.
     */
    private fun applyEndpoint(context: Context, sdkInstance: SdkInstance) {
        val config: EndpointConfig = sdkInstance.getInitConfig().getNetworkConfig().getEndpointConfig()
        if (!config.isEnabled()) {
            return
        }

        val endpoint =
            if (DeviceUtils.isMainProcess(context))
                config.getPrimaryEndpoint()
            else config.getSecondaryEndpoint()

        LogStorage.getContextStorage(context, sdkInstance).setEndpoint(endpoint)
    }

    /**
     * The config read from disk replaces the instance's config before the checks below use it. A
     * failure anywhere in this method is logged at level 1 and skips only the rest of this method.
     */
    private fun loadConfigurationFromDisk(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { "$logTag loadConfigurationFromDisk() " }
            sdkInstance.setConfig(ConfigLoader().load(context, sdkInstance))

            if (sdkInstance.getConfig().getBatchConfig().isEnabled()) {
                // The same adapter is added to both the instance logger and the global LogManager,
                // so messages from both reach it.
                val batchLogAdapter = BatchLogAdapter(context, sdkInstance)
                sdkInstance.logger.addAdapter(batchLogAdapter)
                LogManager.instance.addAdapter(batchLogAdapter)
            }

            if (
                LogStorage
                    .getContextStorage(context, sdkInstance)
                    .shouldResetLogs()
            ) {
                sdkInstance
                    .getInitConfig()
                    .updateConfig(LogConfig(5, true))
            }

            // When the stored set is null nothing is copied, and the set storage keeps its current
            // content.
            val storedSet = LogStorage.getContextStorage(context, sdkInstance).getStoredSet()
            if (storedSet != null) {
                LogStorage.getSetStorage(sdkInstance).saveSet(storedSet)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag loadConfigurationFromDisk() "
            }
        }
    }

    private fun setUpStorage(moEngage: MoEngage, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { "$logTag setUpStorage() :" }
            val appContext = moEngage.b().e().applicationContext
            val appId = moEngage.b().d()
            val encryptionHelper = StorageProvider.getEncryptionHelper()

            val localStateEncryptionType = encryptionHelper.getEncryptionType(appContext, appId)
            val isStorageEncrypted = moEngage.b().f().h().a().a()

            sdkInstance.logger.log {
                "$logTag setUpStorage() :  Storage encryption: " +
                    "saved storageEncryptionState : $localStateEncryptionType, " +
                    "shouldEncryptStorage: $isStorageEncrypted"
            }
            // The requested type is saved before the migration below runs. The comparison that
            // follows uses localStateEncryptionType, which was read beforehand.
            encryptionHelper.setEncryptionType(
                appContext, appId,
                if (isStorageEncrypted) EncryptionType.ENCRYPTED else EncryptionType.NON_ENCRYPTED
            )
            // Data is migrated only when the state changes. If the saved state is NON_ENCRYPTED
            // and encryption is requested, existing data is encrypted. If the saved state is
            // ENCRYPTED and encryption is not requested, the encrypted data is cleared. If the
            // states match, nothing happens.
            if (isStorageEncrypted && localStateEncryptionType == EncryptionType.NON_ENCRYPTED) {
                encryptStorage(appContext, sdkInstance)
            } else if (!isStorageEncrypted && localStateEncryptionType == EncryptionType.ENCRYPTED) {
                clearEncryptedStorage(appContext, sdkInstance)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag setUpStorage() "
            }
        }
    }

    private fun encryptStorage(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "$logTag onStorageEncryptionEnabled() : Storage Encryption is enabled, will encrypt stored data"
        }
        StorageEncryptor(context, sdkInstance).encrypt()
    }

    private fun clearEncryptedStorage(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "$logTag onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the encrypted data"
        }
        // The name is fully qualified because the bare name would resolve to this member function
        // and call itself.
        storage.clearEncryptedStorage(context, sdkInstance)
    }

    private fun onSdkInitialised(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { "$logTag onSdkInitialised(): will notify listeners" }

            LogStorage.getInstanceStorage(sdkInstance).getStatusStorage().setInitialised(true)
            LogStorage.getCacheStorage(context, sdkInstance).flush()

            // The cache is flushed first. The notification is posted rather than called directly,
            // so listeners run on that handler's thread after this step returns.
            ThreadPool.instance.mainHandler().post {
                notifyInitialisationListeners(sdkInstance)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag onSdkInitialised() : "
            }
        }
    }

    private fun notifyInitialisationListeners(sdkInstance: SdkInstance) {
        try {
            Logger.log { "$logTag onSdkInitialised() : Notifying initialisation listeners" }

            // Listeners are looked up by app id. When none is registered, the null result skips
            // the notification.
            val instanceListeners = ListenerRegistry.getListener(sdkInstance.getInstanceMeta().getAppId())
            instanceListeners?.onInitialised(DeviceUtils.createInstanceInfo(sdkInstance))

        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag onSdkInitialised() : "
            }
        }
    }

    companion object {
        /**
         * Name given to the SdkTask that initialiseSdk submits.
         */
        private const val TASK_INITIALISATION = "INITIALISATION"
    }
}

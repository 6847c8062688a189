/*
 * Picks the expanded-view builder for a rich push template from the expanded payload's mode string
 * and returns whether that builder succeeded. The image banner, carousel and stylized modes get
 * the shared context, template, metadata and SDK instance. The two timer modes also need the
 * progress properties and a template that is a TimerTemplate. A missing payload, an unknown mode,
 * or a timer mode on a non-timer template all yield false, and of these only the unknown mode is
 * logged.
 */
package richpush.template

import android.content.Context
import analytics.model.SdkInstance
import push.model.MetaData
import richpush.model.ProgressProperties
import richpush.model.Template
import richpush.model.TimerTemplate

internal class ExpandedTemplateBuilder(
    private val context: Context,
    private val template: Template,
    private val metaData: MetaData,
    private val sdkInstance: SdkInstance,
    private val progressProperties: ProgressProperties
) {

    private val logTag = "RichPush_4.5.1_ExpandedTemplateBuilder"

    /**
     * @return {@code true} if the expanded view is built successfully, {@code false} otherwise.
     */
    fun build(): Boolean {
        // With no expanded payload there is nothing to build, so the caller gets false before any
        // builder is created.
        val expandedPayload = template.expandedPayload ?: return false
        val result = when (expandedPayload.mode) {
            "imageBanner" -> {
                ImageBannerBuilder(context, template, metaData, sdkInstance)
                    .buildExpandedImageBanner()
            }

            "imageBannerText" -> {
                ImageBannerBuilder(context, template, metaData, sdkInstance)
                    .buildExpandedImageBannerText()
            }

            "timer" -> {
                (template as? TimerTemplate)?.let {
                    // Reached only when the template is a TimerTemplate; for any other type the
                    // as? cast yields null and the elvis returns false instead of throwing a
                    // ClassCastException.
                    TimerBuilder(context, it, metaData, sdkInstance, progressProperties)
                        .buildTimer()
                } ?: false
            }

            "timerWithProgressbar" -> {
                (template as? TimerTemplate)?.let {
                    TimerBuilder(context, it, metaData, sdkInstance, progressProperties)
                        .buildTimerWithProgressbar()
                } ?: false
            }

            "imageCarousel" -> {
                ImageCarouselBuilder(context, template, metaData, sdkInstance).buildImageCarousel()
            }

            "stylizedBasic" -> {
                StylizedBasicBuilder(context, template, metaData, sdkInstance).build()
            }

            else -> {
                sdkInstance.logger.log {
                    "$logTag build() : Given expanded state not supported. Mode: " +
                            expandedPayload.mode
                }
                false
            }
        }
        return result
    }
}

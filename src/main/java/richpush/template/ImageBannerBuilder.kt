/*
 * Builds image-banner notification views (collapsed, expanded, and expanded with heading and
 * message text) as RemoteViews and attaches them to the notification builder held in metaData.
 * Each public build method checks the payload shape and picks a layout from decorated-style
 * support, dismissibility and the TimerUtils layout choice. It then applies container, close,
 * dismiss and header setup through CommonViewBuilder, loads the image from the first section and
 * wires click actions. Only after all that does it set the content view on the builder. A wrong
 * payload type, empty sections or widgets, a wrong widget type or a failed image load returns
 * false, and any thrown error is logged and also returns false.
 */
package richpush.template

import analytics.model.SdkInstance
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import app.richpush.R
import core.utils.DeviceUtils
import push.model.MetaData
import richpush.model.ExpandedPayload
import richpush.model.HeaderData
import richpush.model.ImageCollapsedPayload
import richpush.model.ImageWidget
import richpush.model.Section
import richpush.model.Template
import richpush.timer.TemplateValidator
import richpush.timer.TimerUtils

internal class ImageBannerBuilder(
    private val context: Context,
    private val template: Template,
    private val metaData: MetaData,
    private val sdkInstance: SdkInstance
) {

    private val logTag = "RichPush_4.5.1_ImageBannerBuilder"

    /**
     * On decorated style a single layout is used and this class sets up no header on it; otherwise
     * TimerUtils.getLayoutId chooses between a normal and a big layout.
     */
    private fun getCollapsedViews(): RemoteViews {
        return if (TimerUtils.isDecoratedStyleSupported()) {
            RemoteViews(
                context.packageName,
                R.layout.moe_rich_push_image_banner_collapsed_layout_decorated_style
            )
        } else {
            RemoteViews(
                context.packageName,
                TimerUtils.getLayoutId(
                    R.layout.moe_rich_push_image_banner_collapsed,
                    R.layout.moe_rich_push_image_banner_collapsed_layout_big, sdkInstance
                )
            )
        }
    }

    /**
     * The dismissible flag selects a layout variant only on decorated style; on the other path the
     * close button and dismiss action are wired later by setupCommonViews instead.
     */
    private fun getExpandedViews(): RemoteViews {
        return if (TimerUtils.isDecoratedStyleSupported()) {
            if (metaData.pushData.options.isDismissible) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style
                )
            }
        } else {
            RemoteViews(
                context.packageName,
                TimerUtils.getLayoutId(
                    R.layout.moe_rich_push_image_banner_expanded,
                    R.layout.moe_rich_push_image_banner_expanded_layout_big, sdkInstance
                )
            )
        }
    }

    /**
     * Same choice as getExpandedViews, but with layouts that also carry the headerText and
     * messageText views filled by buildExpandedImageBannerText.
     */
    private fun getExpandedTextViews(): RemoteViews {
        return if (TimerUtils.isDecoratedStyleSupported()) {
            if (metaData.pushData.options.isDismissible) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style
                )
            }
        } else {
            RemoteViews(
                context.packageName,
                TimerUtils.getLayoutId(
                    R.layout.moe_rich_push_image_banner_text_expanded,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_big, sdkInstance
                )
            )
        }
    }

    /**
     * Gives the imageHeight passed to loadImage: collapsed returns 100 with large images enabled
     * and 64 otherwise, expanded returns 286 or 256 by the same setting.
     */
    private fun getImageHeight(isCollapsedState: Boolean): Int {
        return if (isCollapsedState) {
            if (TimerUtils.isLargeImageEnabled(sdkInstance.config)) 100 else 64
        } else {
            if (TimerUtils.isLargeImageEnabled(sdkInstance.config)) 286 else 256
        }
    }

    /**
     * Returns at once when the payload does not ask for a header; otherwise it shows the appInfo
     * row and fills the icon, app header, time, app name and header actions.
     */
    private fun updateHeaderViews(views: RemoteViews, shouldShowHeader: Boolean, headerData: HeaderData) {
        if (shouldShowHeader.not()) {
            return
        }
        views.setViewVisibility(R.id.appInfo, View.VISIBLE)
        views.setImageViewResource(
            R.id.smallIcon,
            sdkInstance.initConfig.notificationConfig.smallIconConfig.iconResource
        )
        val commonViews = CommonViewBuilder(sdkInstance)
        commonViews.setupAppHeader(context, views)
        views.setTextViewText(R.id.time, TimerUtils.currentTime())
        views.setTextViewText(R.id.appName, TimerUtils.appName(context))
        commonViews.setupHeaderActions(views, headerData)
        // Only the exact theme string darkGrey selects the dark separator; any other theme value
        // gets the light one.
        views.setImageViewResource(
            R.id.separatorTime,
            if (template.theme == "darkGrey") R.drawable.moe_rich_push_dark_separator else R.drawable.moe_rich_push_light_separator
        )
    }

    /**
     * Called only on the non-decorated path; the close button and dismiss action are wired only
     * for dismissible pushes, and the header is handled after them.
     */
    private fun setupCommonViews(
        commonViews: CommonViewBuilder,
        views: RemoteViews,
        shouldShowHeader: Boolean
    ) {
        if (metaData.pushData.options.isDismissible) {
            commonViews.setupCloseButton(template.theme, views, R.id.closeButton)
            commonViews.setupDismissAction(views, context, metaData)
        }
        updateHeaderViews(views, shouldShowHeader, template.headerData)
    }

    /**
     * @return {@code true} if image is set successfully, {@code false} otherwise.
     */
    private fun addImageToView(
        context: Context,
        metaData: MetaData,
        template: Template,
        commonViews: CommonViewBuilder,
        inboxViews: RemoteViews,
        imageWidget: ImageWidget,
        section: Section
    ): Boolean {
        // Defaults to the imageBanner view; on decorated style the scale type switches to
        // centerCropImage or centerInsideImage, and only the center-crop view gets setCenterCrop.
        var imageId: Int = R.id.imageBanner
        // A null bitmap leaves the views untouched and returns false, which makes the text
        // template fail as a whole.
        val bitmap: Bitmap? = DeviceUtils.downloadBitmap(imageWidget.url)
        bitmap?.let {
            if (TimerUtils.isDecoratedStyleSupported()) {
                if (imageWidget.scaleType == ImageView.ScaleType.CENTER_CROP) {
                    imageId = R.id.centerCropImage
                    commonViews.setCenterCrop(inboxViews, imageId)
                } else {
                    imageId = R.id.centerInsideImage
                }
            }

            // The bitmap, visibility and click action all use the same chosen id, so the click is
            // bound to the image view that is actually shown.
            inboxViews.setImageViewBitmap(imageId, bitmap)
            inboxViews.setViewVisibility(imageId, View.VISIBLE)
            commonViews.setupClickAction(
                context,
                metaData,
                template,
                inboxViews,
                imageWidget,
                section,
                imageId
            )

            return true
        }
        return false
    }

    /**
     * @return {@code true} if image banner collapsed view is built successfully, {@code false} otherwise.
     */
    fun buildCollapsedImageBanner(): Boolean {
        try {
            sdkInstance.logger.log {
                "$logTag buildCollapsedImageBanner() : Will try to build image banner template"
            }
            // Only an ImageCollapsedPayload is accepted; a null or differently typed collapsed
            // payload ends the build with false.
            val payload = template.collapsed as? ImageCollapsedPayload ?: return false
            sdkInstance.logger.log {
                "$logTag buildCollapsedImageBanner() : Collapsed template: $payload"
            }
            val views = getCollapsedViews()

            if (payload.sections.isEmpty()) {
                return false
            }

            val commonViews = CommonViewBuilder(sdkInstance)
            commonViews.setupContainer(
                backgroundColor = payload.container,
                views = views,
                viewId = R.id.collapsedRootView
            )

            // set up common views
            if (TimerUtils.isDecoratedStyleSupported()) {
                // On decorated style the subtext is cleared and no header, close button or dismiss
                // action is set up here.
                metaData.builder.setSubText("")
            } else {
                setupCommonViews(commonViews, views, payload.showHeader)
            }

            // Only the first section and its first widget are used; later sections and widgets are
            // ignored.
            val section: Section = payload.sections[0]
            if (section.widgets.isEmpty()) {
                return false
            }

            val imageWidget = section.widgets[0]
            // The first widget must be of type image, which the ImageWidget cast below relies on;
            // a text widget in first place fails the build.
            if ("image" != imageWidget.type) {
                return false
            }
            val result = commonViews.loadImage(
                context,
                metaData,
                template,
                views,
                imageWidget as ImageWidget,
                section,
                imageHeight = getImageHeight(isCollapsedState = true)
            )

            // Click actions and the custom content view are applied only after the image loaded,
            // so a failed load leaves the notification builder without this view.
            if (result.not()) {
                return false
            }

            commonViews.setupClickActions(context, views, R.id.collapsedRootView, template, metaData)
            metaData.builder.setCustomContentView(views)

            return true
        } catch (e: Throwable) {
            // Any error, including a failed cast, is logged with its exception and reported as
            // false instead of propagating to the caller.
            sdkInstance.logger.log(1, e) {
                "$logTag buildCollapsedImageBanner() : "
            }
            return false
        }
    }

    /**
     * @return {@code true} if image banner expanded view is built successfully, {@code false} otherwise.
     */
    fun buildExpandedImageBanner(): Boolean {
        try {
            sdkInstance.logger.log {
                "$logTag buildExpandedImageBanner() : Will try to build image banner."
            }
            val payload = template.expandedPayload as? ExpandedPayload ?: return false
            sdkInstance.logger.log {
                "$logTag buildExpandedImageBanner() : Template: $payload"
            }
            // Unlike the collapsed build, the empty-sections check runs before the RemoteViews is
            // created.
            if (payload.sections.isEmpty()) {
                return false
            }
            val views: RemoteViews = getExpandedViews()
            val commonViews = CommonViewBuilder(sdkInstance)
            commonViews.setupContainer(
                backgroundColor = payload.container,
                views = views,
                viewId = R.id.expandedRootView
            )

            // set up common views
            if (TimerUtils.isDecoratedStyleSupported()) {
                metaData.builder.setSubText("")
                // On decorated style a dismissible push gets a progress bar from the template's
                // progress properties plus the dismiss action; a non-dismissible one gets neither.
                if (metaData.pushData.options.isDismissible) {
                    commonViews.setupProgressBar(views, template.progressProperties)
                    commonViews.setupDismissAction(views, context, metaData)
                }
            } else {
                setupCommonViews(commonViews, views, payload.showHeader)
            }

            val section: Section = payload.sections[0]
            if (section.widgets.isEmpty()) {
                return false
            }

            val imageWidget = section.widgets[0]
            if ("image" != imageWidget.type) {
                return false
            }

            val result = commonViews.loadImage(
                context,
                metaData,
                template,
                views,
                imageWidget as ImageWidget,
                section,
                imageHeight = getImageHeight(isCollapsedState = false)
            )
            if (result.not()) {
                return false
            }
            commonViews.setupClickActions(context, views, R.id.expandedRootView, template, metaData)
            // Sets the big content view only; the collapsed view comes from
            // buildCollapsedImageBanner.
            metaData.builder.setCustomBigContentView(views)

            return true
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$logTag buildExpandedImageBanner() : "
            }
            return false
        }
    }

    /**
     * @return {@code true} if image banner text template is built successfully, {@code false} otherwise.
     */
    fun buildExpandedImageBannerText(): Boolean {
        try {
            sdkInstance.logger.log {
                "$logTag buildExpandedImageBannerText() : Will try to build image banner text."
            }
            val payload = template.expandedPayload as? ExpandedPayload ?: return false
            sdkInstance.logger.log {
                "$logTag buildExpandedImageBannerText() : Template payload: $payload"
            }
            if (payload.sections.isEmpty()) {
                return false
            }

            val section: Section = payload.sections[0]
            // TemplateValidator checks the first section before any view is built; an invalid
            // section returns false.
            if (TemplateValidator(sdkInstance.logger).isValid(section).not()) {
                return false
            }
            val hasDismissButton = metaData.pushData.options.isDismissible
            val views: RemoteViews = getExpandedTextViews()
            val commonViews = CommonViewBuilder(sdkInstance)
            commonViews.setupContainer(
                backgroundColor = payload.container,
                views = views,
                viewId = R.id.expandedRootView
            )

            // set up common views
            if (TimerUtils.isDecoratedStyleSupported()) {
                metaData.builder.setSubText("")
                if (hasDismissButton) {
                    commonViews.setupProgressBar(views, template.progressProperties)
                    commonViews.setupDismissAction(views, context, metaData)
                }
            } else {
                setupCommonViews(commonViews, views, payload.showHeader)
            }

            // Widgets are matched by position and type: 0 with image, 1 with text as heading, 2
            // with text as message. A text at position 0 or an image at position 1 falls to the
            // else branch. For example, [image at 0, blank text at 1, text at 2] shows the image
            // and message but never makes the heading visible.
            for (widget in section.widgets) {
                when {
                    widget.position == 0 && "image" == widget.type -> {
                        val result = addImageToView(
                            context,
                            metaData,
                            template,
                            commonViews,
                            views,
                            widget as ImageWidget,
                            section
                        )
                        // A failed image load aborts the whole template, whereas blank texts are
                        // skipped.
                        if (result.not()) {
                            return false
                        }
                    }

                    widget.position == 1 && "text" == widget.type -> {
                        if (widget.text.isBlank().not()) {
                            // heading
                            views.setTextViewText(
                                R.id.headerText,
                                TimerUtils.formatText(widget.text)
                            )
                            views.setViewVisibility(R.id.headerText, View.VISIBLE)
                        }
                    }

                    widget.position == 2 && "text" == widget.type -> {
                        if (widget.text.isBlank().not()) {
                            // message
                            views.setTextViewText(
                                R.id.messageText,
                                TimerUtils.formatText(widget.text)
                            )
                            views.setViewVisibility(R.id.messageText, View.VISIBLE)
                        }
                    }

                    else -> {
                        // Unmatched widgets do not fail the build; only a log entry is written.
                        sdkInstance.logger.log(2) {
                            "$logTag buildExpandedImageBannerText() : Unknown widget. Ignoring"
                        }
                    }
                }
            }

            // Root click actions are wired after every widget, and the big content view is set
            // last, so any earlier return leaves the notification builder unchanged.
            commonViews.setupClickActions(context, views, R.id.expandedRootView, template, metaData)
            metaData.builder.setCustomBigContentView(views)

            return true
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$logTag buildExpandedImageBannerText() : "
            }
            return false
        }
    }
}

package analytics.model

/**
 * A class used to handle the width and height dimensions of the view.
 *
 * @property width represents the width of the view.
 * @property height represents the height  of the view
 */
class ViewDimension(val width: Int, var height: Int) {
  /**
   * height is mutable, so this string shows the current height, not the initial one.
   */
  override fun toString(): String {
    return "ViewDimension(width=$width, height=$height)"
  }
}

/*
 * Holds an array of sixteen integer attribute ids and a named index constant for each position in
 * it. A caller can read one attribute by its name instead of by a raw offset.
 */
package pageindicator;

public final class PageIndicatorStyleable {
  /**
   * Order matters: each index constant below points at one slot of this array, so adding, removing
   * or reordering entries means renumbering those constants to match.
   */
  public static final int[] PageIndicatorView = new int[] {
    2130969463,
    2130969464,
    2130969465,
    2130969466,
    2130969467,
    2130969468,
    2130969469,
    2130969470,
    2130969471,
    2130969472,
    2130969473,
    2130969474,
    2130969475,
    2130969476,
    2130969477,
    2130969478
  };
  /**
   * The constants run from 0 to 15, one per array slot. For example PageIndicatorView_piv_radius
   * is 8, so it selects the ninth id in PageIndicatorView.
   */
  public static final int PageIndicatorView_piv_animationDuration = 0;
  public static final int PageIndicatorView_piv_animationType = 1;
  public static final int PageIndicatorView_piv_autoVisibility = 2;
  public static final int PageIndicatorView_piv_count = 3;
  public static final int PageIndicatorView_piv_dynamicCount = 4;
  public static final int PageIndicatorView_piv_interactiveAnimation = 5;
  public static final int PageIndicatorView_piv_orientation = 6;
  public static final int PageIndicatorView_piv_padding = 7;
  public static final int PageIndicatorView_piv_radius = 8;
  public static final int PageIndicatorView_piv_rtl_mode = 9;
  public static final int PageIndicatorView_piv_scaleFactor = 10;
  public static final int PageIndicatorView_piv_select = 11;
  public static final int PageIndicatorView_piv_selectedColor = 12;
  public static final int PageIndicatorView_piv_strokeWidth = 13;
  public static final int PageIndicatorView_piv_unselectedColor = 14;
  public static final int PageIndicatorView_piv_viewPager = 15;
}

/*
 * Declares integer ID constants for view and tag lookups, one public static final int per name.
 * Most are set inline as compile-time constants. Three are blank finals, each assigned once in the
 * static block when the class initializes. All values share the upper 16 bits 0x7f0a and ascend in
 * the same order that the names sort as strings.
 */
package app.viewids;

public final class ResourceIds
{
    /**
     * Names sort as strings, not by number, so accessibility_custom_action_19 (0x7f0a002b) is
     * followed by accessibility_custom_action_2 (0x7f0a002c). Within this run, from 0x7f0a001f to
     * 0x7f0a003f, each value is one above the previous.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a001f;
    public static final int accessibility_custom_action_0 = 0x7f0a0020;
    public static final int accessibility_custom_action_1 = 0x7f0a0021;
    public static final int accessibility_custom_action_10 = 0x7f0a0022;
    public static final int accessibility_custom_action_11 = 0x7f0a0023;
    public static final int accessibility_custom_action_12 = 0x7f0a0024;
    public static final int accessibility_custom_action_13 = 0x7f0a0025;
    public static final int accessibility_custom_action_14 = 0x7f0a0026;
    public static final int accessibility_custom_action_15 = 0x7f0a0027;
    public static final int accessibility_custom_action_16 = 0x7f0a0028;
    public static final int accessibility_custom_action_17 = 0x7f0a0029;
    public static final int accessibility_custom_action_18 = 0x7f0a002a;
    public static final int accessibility_custom_action_19 = 0x7f0a002b;
    public static final int accessibility_custom_action_2 = 0x7f0a002c;
    public static final int accessibility_custom_action_20 = 0x7f0a002d;
    public static final int accessibility_custom_action_21 = 0x7f0a002e;
    public static final int accessibility_custom_action_22 = 0x7f0a002f;
    public static final int accessibility_custom_action_23 = 0x7f0a0030;
    public static final int accessibility_custom_action_24 = 0x7f0a0031;
    public static final int accessibility_custom_action_25 = 0x7f0a0032;
    public static final int accessibility_custom_action_26 = 0x7f0a0033;
    public static final int accessibility_custom_action_27 = 0x7f0a0034;
    public static final int accessibility_custom_action_28 = 0x7f0a0035;
    public static final int accessibility_custom_action_29 = 0x7f0a0036;
    public static final int accessibility_custom_action_3 = 0x7f0a0037;
    public static final int accessibility_custom_action_30 = 0x7f0a0038;
    public static final int accessibility_custom_action_31 = 0x7f0a0039;
    public static final int accessibility_custom_action_4 = 0x7f0a003a;
    public static final int accessibility_custom_action_5 = 0x7f0a003b;
    public static final int accessibility_custom_action_6 = 0x7f0a003c;
    public static final int accessibility_custom_action_7 = 0x7f0a003d;
    public static final int accessibility_custom_action_8 = 0x7f0a003e;
    public static final int accessibility_custom_action_9 = 0x7f0a003f;
    /**
     * Outside the accessibility run the values are not contiguous, e.g. 0x7f0a003f jumps to
     * 0x7f0a004e here, so a value cannot be worked out from its neighbour.
     */
    public static final int action_container = 0x7f0a004e;
    public static final int action_divider = 0x7f0a0052;
    public static final int action_image = 0x7f0a0055;
    public static final int action_text = 0x7f0a005e;
    public static final int actions = 0x7f0a005f;
    public static final int async = 0x7f0a0093;
    public static final int blocking = 0x7f0a00ab;
    public static final int chronometer = 0x7f0a0106;
    public static final int dialog_button = 0x7f0a0184;
    public static final int forever = 0x7f0a01fc;
    /**
     * Blank final with no initializer, so the static block must assign it exactly once or the
     * class does not compile. It is not a compile-time constant, so other classes read it at run
     * time rather than inlining it, and it cannot serve as a switch case label.
     */
    public static final int fragment_container_view_tag;
    public static final int icon = 0x7f0a024d;
    public static final int icon_group = 0x7f0a024e;
    public static final int info = 0x7f0a026a;
    public static final int italic = 0x7f0a0273;
    public static final int line1 = 0x7f0a0293;
    public static final int line3 = 0x7f0a0294;
    public static final int normal = 0x7f0a0345;
    public static final int notification_background = 0x7f0a0347;
    public static final int notification_main_column = 0x7f0a0348;
    public static final int notification_main_column_container = 0x7f0a0349;
    public static final int right_icon = 0x7f0a041e;
    public static final int right_side = 0x7f0a041f;
    /**
     * Also a blank final; its value 0x7f0a049a still fits the ascending order between right_side
     * and tag_accessibility_actions.
     */
    public static final int special_effects_controller_view_tag;
    public static final int tag_accessibility_actions = 0x7f0a04dc;
    public static final int tag_accessibility_clickable_spans = 0x7f0a04dd;
    public static final int tag_accessibility_heading = 0x7f0a04de;
    public static final int tag_accessibility_pane_title = 0x7f0a04df;
    public static final int tag_screen_reader_focusable = 0x7f0a04e6;
    public static final int tag_transition_group = 0x7f0a04e9;
    public static final int tag_unhandled_key_event_manager = 0x7f0a04ea;
    public static final int tag_unhandled_key_listeners = 0x7f0a04eb;
    public static final int text = 0x7f0a04f1;
    public static final int text2 = 0x7f0a04f3;
    public static final int time = 0x7f0a0510;
    public static final int title = 0x7f0a0513;
    public static final int view_tree_lifecycle_owner = 0x7f0a05c3;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a05c5;
    public static final int view_tree_view_model_store_owner = 0x7f0a05c6;
    /**
     * The last blank final, set to 0x7f0a05c8, the highest value in the class.
     */
    public static final int visible_removing_fragment_view_tag;

    /**
     * Runs once when the class initializes, which happens before any of its fields can be read, so
     * the three blank finals already hold their values at first use.
     */
    static
    {
        fragment_container_view_tag = 0x7f0a01ff;
        special_effects_controller_view_tag = 0x7f0a049a;
        visible_removing_fragment_view_tag = 0x7f0a05c8;
    }
}

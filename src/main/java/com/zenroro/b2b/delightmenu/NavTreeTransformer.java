/*
 * Turns a navigation tree keyed by string ids into the flat row list the menu shows: one group row
 * per root key, with divider rows between groups coloured from their neighbours. transform first
 * builds the group rows and records each root's own colour, then inserts dividers around them in a
 * second pass. A root's direct children become item transforms, and their descendants become
 * nested Node trees built recursively. Heights and widths are derived from the screen size and
 * density reported by APPNucleus.
 */
package com.zenroro.b2b.delightmenu;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.navigation.Node;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.basetemplate.mastertemplate.mapper.MasterImageMapper;
import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.NavTreeItem;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransformer {
    /**
     * Returns an empty list when input or its root keys are null. With three roots the result is
     * plain divider, G0, diagonal, G1, diagonal, G2, plain divider.
     */
    public List<IDelightVOTransform> transform(NavTreeData input) {
        List<IDelightVOTransform> output = new ArrayList<>();
        //top level
        if (input != null && input.getRootKeys() != null) {
            // Parallel to the root keys: the root's parsed colour, or 0 when it has no hex code,
            // which later means fall back to the palette.
            int rootColorSet[] = new int[input.rootKeys.size()];
            int index = 0;

            for (String rootKey:input.getRootKeys()) {
                // Every root key is expected to be in the navtree map; the lookup result is used
                // without a null check.
                NavTreeItem one = input.getNavtree().get(rootKey);
                DelightVOTransform delightVOTransform = new DelightVOTransform(one.getLabel());
                delightVOTransform.setChildren(getChildNavTree(one, input));
                rootColorSet[index] = one.getLevel0HexCode() != null && !one.getLevel0HexCode().isEmpty() ? Color.parseColor(one.getLevel0HexCode()) : 0;
                // Without a hex code the group takes a palette colour by position, so root 5 gets
                // the second of the four colours; an unparseable hex string makes Color.parseColor
                // throw.
                delightVOTransform.setBackground(one.getLevel0HexCode() != null && !one.getLevel0HexCode().isEmpty() ? Color.parseColor(one.getLevel0HexCode()) : ContextCompat.getColor(APPNucleus.getAppContext(), getColor(index)));
                // A root labelled BLANK, in any case, keeps its row but hides its title.
                if ("BLANK".equalsIgnoreCase(delightVOTransform.getGroupName())) {
                    delightVOTransform.setTitleVisibility(View.GONE);
                } else {
                    delightVOTransform.setTitleVisibility(View.VISIBLE);
                }
                delightVOTransform.setLayoutHeight(getItemHeight(input.getRootKeys().size()));
                output.add(delightVOTransform);
                index++;
            }
            // size is captured before any divider is inserted, so the loop runs once per group
            // even though output grows.
            int size = output.size();

            // i is the insertion point just after group j-1 in the growing list. With three
            // groups, j=0 puts a plain divider at 0 and leaves i=2; j=1 inserts a diagonal at 2
            // and leaves i=4; j=2 inserts a diagonal at 4 and appends the closing plain divider.
            int i = 0;
            for (int j = 0; j < size; j++) {
                // Because j == 0 is tested first, a single group gets only the leading divider and
                // no closing one.
                if (j == 0) {
                    DelightPlainDividerVoTransform dividerVo = new DelightPlainDividerVoTransform();
                    int backgroundColor = ContextCompat.getColor(APPNucleus.getAppContext(), getColor(0));
                    int rootBGColor = rootColorSet[j];
                    dividerVo.setPrimaryColor(rootBGColor == 0 ? backgroundColor : rootBGColor);
                    dividerVo.setLayoutHeight(getDividerHeight());
                    output.add(0, dividerVo);
                    i++;
                } else if (j == size - 1) {
                    DelightDiagonalDividerVOTransform diagonalDividerVOTransform = new DelightDiagonalDividerVOTransform();
                    // The diagonal runs from the previous group's colour (primary) to the current
                    // group's (secondary), each falling back to the palette at the same index the
                    // group used, so both edges match the adjacent backgrounds.
                    int backgroundColor = getColor(j - 1, rootColorSet);
                    if (backgroundColor == 0) {
                        backgroundColor = ContextCompat.getColor(APPNucleus.getAppContext(), getColor(j - 1));
                    }
                    diagonalDividerVOTransform.setPrimaryColor(backgroundColor);
                    int rootBGColor = getColor(j, rootColorSet);
                    if (rootBGColor == 0) {
                        rootBGColor = ContextCompat.getColor(APPNucleus.getAppContext(), getColor(j));
                    }
                    diagonalDividerVOTransform.setSecondaryColor(rootBGColor);
                    // Diagonals are twice as tall as plain dividers, and setRotate is true on odd
                    // j, so it alternates from one diagonal to the next.
                    diagonalDividerVOTransform.setLayoutHeight(getDividerHeight() * 2);
                    diagonalDividerVOTransform.setRotate(j % 2 == 1);
                    output.add(i, diagonalDividerVOTransform);

                    DelightPlainDividerVoTransform dividerVo = new DelightPlainDividerVoTransform();
                    backgroundColor = getColor(j, rootColorSet);
                    if (backgroundColor == 0) {
                        backgroundColor = ContextCompat.getColor(APPNucleus.getAppContext(), getColor(j));
                    }
                    dividerVo.setPrimaryColor(backgroundColor);
                    dividerVo.setLayoutHeight(getDividerHeight());
                    // The closing plain divider takes the last group's colour and is appended
                    // after it.
                    output.add(dividerVo);
                    i = i + 2;
                } else {
                    DelightDiagonalDividerVOTransform diagonalDividerVOTransform = new DelightDiagonalDividerVOTransform();
                    int backgroundColor = getColor(j - 1, rootColorSet);
                    if (backgroundColor == 0) {
                        backgroundColor = ContextCompat.getColor(APPNucleus.getAppContext(), getColor(j - 1));
                    }
                    diagonalDividerVOTransform.setPrimaryColor(backgroundColor);
                    int rootBGColor = getColor(j, rootColorSet);
                    if (rootBGColor == 0) {
                        rootBGColor = ContextCompat.getColor(APPNucleus.getAppContext(), getColor(j));
                    }
                    diagonalDividerVOTransform.setSecondaryColor(rootBGColor);
                    diagonalDividerVOTransform.setLayoutHeight(getDividerHeight() * 2);
                    diagonalDividerVOTransform.setRotate(j % 2 == 1);
                    output.add(i, diagonalDividerVOTransform);
                    i++;
                }
                i++;
            }
        }
        return output;
    }

    /**
     * The modulo keeps the index in range; in transform, j is always below the array length, so no
     * wrap happens there.
     */
    private int getColor(int index, int[] rootBGColorSet) {
        int length = rootBGColorSet.length;
        return rootBGColorSet[index % length];
    }

    /**
     * Returns a colour resource id, not a colour, cycling through four: index 6 gives dm_color_3.
     * Callers resolve it with ContextCompat.
     */
    private int getColor(int index) {
        int[] colorSet = {R.color.dm_color_1, R.color.dm_color_2, R.color.dm_color_3, R.color.dm_color_4};
        int length = colorSet.length;
        return colorSet[index % length];
    }

    private int getDividerHeight() {
        return (int) Math.ceil((APPNucleus.getScreenHeight() / 18));
    }

    /**
     * Screen height minus the status bar, divided by 4.5 and rounded up: 1920 minus 63 is 1857,
     * and 1857 / 4.5 = 412.67, so 413 px.
     */
    private int getItemHeight(int size) {
        double divider = 4.5;
        double itemHeightF = (APPNucleus.getScreenHeight() - getStatusBarHeight());
        return (int) Math.ceil(itemHeightF/divider);
    }

    /**
     * A null node or a null child list yields an empty list; child ids missing from the map are
     * dropped. Each child becomes a level-0 item at position 0.
     */
    private List<NavTreeItemTransform> getChildNavTree(NavTreeItem one, NavTreeData input) {
        List<NavTreeItemTransform> children = new ArrayList<>();
        if (one != null && one.getChildren() != null) {
            for(String children_key: one.getChildren()){
                NavTreeItemTransform child = getNavTreeItem(input, 0, children_key, 0);
                if (child != null) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    /**
     * Returns null for an id missing from the map. Otherwise builds one item with a title, an 80
     * by 80 image and a link redirection when a URL is present, and attaches its descendants as
     * Node trees starting at level+1.
     */
    private NavTreeItemTransform getNavTreeItem(NavTreeData input, int level, String id, int lastPosition) {
        NavTreeItem navTreeItem = input.getNavtree().get(id);
        if (navTreeItem == null) {
            return null;
        }
        NavTreeItemTransform navTreeItemTransform = new NavTreeItemTransform(null, "mnav", "");
        navTreeItemTransform.setTitle(new ColoredText(navTreeItem.getLabel(), ""));
        BaseCmsImage image = new BaseCmsImage(navTreeItem.getImageUrl(), 80, 80);
        navTreeItemTransform.setImage(new MasterImageMapper("", 1.0, 0, 0).map(image));
        ImageRepository.fetchGlobalImage(navTreeItemTransform.getImage().getPath());
        if (navTreeItem.getUrl() != null) {
            RedirectionType redirectionType = new RedirectionType();
            redirectionType.setType("link");
            redirectionType.setUrl(navTreeItem.getUrl());
            navTreeItemTransform.setType(redirectionType);
        }
        navTreeItemTransform.setLevel(level);
        navTreeItemTransform.setId(id);
        navTreeItemTransform.setPosition(lastPosition);
        navTreeItemTransform.setNavWidth(getNavItemWidth());
        if (navTreeItem.getChildren() != null) {
            List<Node> childNav = new ArrayList<>();
            for (String childId : navTreeItem.getChildren()) {
                Node child = getChildNode(input, childId, level+1);
                if (child != null) {
                    childNav.add(child);
                }
            }
            navTreeItemTransform.setChildren(childNav);
        }
        return navTreeItemTransform;
    }

    /**
     * Builds one Node and, recursively, its subtree, returning null for missing ids. The child
     * links are assumed to form a tree, since ids already visited are not tracked.
     */
    private Node getChildNode(NavTreeData input, String id, int level) {
        NavTreeItem navTreeItem = input.getNavtree().get(id);
        Node one = null;
        // The indent grows by 20 dp per level, converted to pixels: at density 3, a level-2 node
        // gets 120 px.
        int margin = (int) ((float) 20 * APPNucleus.getDeviceDensity() * level);
        if (navTreeItem != null) {
            one = new Node();
            one.setAlwaysExpanded(navTreeItem.isAlwaysVisible());
            one.setExpanded(navTreeItem.isAlwaysVisible());
            one.setLabel(navTreeItem.getLabel());
            one.setLevel(level);
            // expandable reflects real children only; an always-visible node is also marked
            // expandable but gets no child list.
            boolean expandable = navTreeItem.getChildren() != null && navTreeItem.getChildren().size() > 0 ? true : false;
            one.setExpandable((expandable || navTreeItem.isAlwaysVisible()) ? true : false);
            one.setUrl(navTreeItem.getUrl());
            if (level == 1) {
                one.setViewType(52);
            } else if (level == 2) {
                one.setViewType(53);
            } else {
                one.setViewType(54);
            }

            // Create a different view if node is button_with_border
            // Keep the node always expanded if it is sub_header
            if (navTreeItem.getNodeType() != null) {
                // The node-type checks run after the level-based choice, so a button_with_border
                // gets type 55 at any depth.
                if (navTreeItem.getNodeType().equals("button_with_border")) {
                    one.setViewType(55);
                } else if (navTreeItem.getNodeType().equals("sub_header")) {
                    // A sub_header is forced expanded even when the item is not marked always
                    // visible.
                    one.setAlwaysExpanded(true);
                    one.setExpanded(true);
                }
            }

            one.setLeftMargin(margin);
            if (expandable) {
                List<Node> childNavTree = new ArrayList<>();
                for (String childId:navTreeItem.getChildren()){
                    Node child = getChildNode(input, childId, level+1);
                    if (child != null) {
                        childNavTree.add(child);
                    }
                }
                one.setChildren(childNavTree);
            }

        }
        return one;
    }

    /**
     * Screen width minus 32 dp, divided by 3.2: a 1080 px screen at density 3 gives 984 / 3.2 =
     * 307.5, truncated to 307.
     */
    private int getNavItemWidth() {
        double screenWidth = APPNucleus.getScreenWidth() - 32 * APPNucleus.getDeviceDensity();
        return (int) (screenWidth / 3.2);
    }

    /**
     * Reads the platform status_bar_height dimension, returning 0 when the identifier is not
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = APPNucleus.getAppContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = APPNucleus.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}

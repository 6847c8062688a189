/*
 * Turns navigation tree data into the flat row list of the delight menu. Each root key becomes a
 * colored section holding transforms of its children, whose descendants are built recursively into
 * Node trees; a second pass then interleaves flat and diagonal dividers colored from the sections
 * around them. Missing hex colors fall back to a four-entry palette cycled by position, and sizes
 * come from screen metrics.
 */
package com.zenroro.b2b.delightmenu;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.utils.ImageRepository;
import com.nnnow.arvind.R;
import com.zenroro.b2b.navigation.Node;
import com.zenroro.basetemplate.mastertemplate.mapper.MasterImageMapper;
import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.NavTreeItem;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

public class DelightMenuMapper {

    public List<DelightMenuItem> buildDelightMenuItems(NavTreeData navTreeData) {
        List<DelightMenuItem> delightMenuItems = new ArrayList<>();

        // Without root keys no rows are built, not even dividers.
        if (navTreeData.getRootKeys() == null) {
            return delightMenuItems;
        }

        // Each section's parsed color, 0 meaning none was given; the divider pass falls back to
        // the palette on 0.
        int[] hexColors = new int[navTreeData.rootKeys.size()];

        int i = 0;
        for (String rootKey : navTreeData.getRootKeys()) {
            NavTreeItem navTreeItem = navTreeData.getNavtree().get(rootKey);
            DelightMenuSectionItem dmi = new DelightMenuSectionItem(navTreeItem.getLabel());
            dmi.setChildren(buildChildTransforms(navTreeItem, navTreeData));
            // A code such as #FF0000 is stored and used; a null or empty one stores 0 here and
            // colors the section with palette entry i. A code Color.parseColor cannot read throws
            // IllegalArgumentException and ends the build.
            hexColors[i] = navTreeItem.getLevel0HexCode() != null && !navTreeItem.getLevel0HexCode().isEmpty() ? Color.parseColor(navTreeItem.getLevel0HexCode()) : 0;
            dmi.setColor(navTreeItem.getLevel0HexCode() != null && !navTreeItem.getLevel0HexCode().isEmpty() ? Color.parseColor(navTreeItem.getLevel0HexCode()) : ContextCompat.getColor(APPNucleus.getAppContext(), paletteColor(i)));
            // A section titled BLANK in any letter case stays in the list but is GONE, so divider
            // positions still count it.
            if ("BLANK".equalsIgnoreCase(dmi.getTitle()))
                dmi.setVisibility(View.GONE);
            else
                dmi.setVisibility(View.VISIBLE);
            dmi.setWidth(getItemWidth(navTreeData.getRootKeys().size()));
            delightMenuItems.add(dmi);
            i++;
        }

        // After pass i1, index points at section i1+1, since each pass inserts one row and adds 2.
        // For sections S0,S1,S2 the list grows [D,S0,S1,S2], then [D,S0,G1,S1,S2], then
        // [D,S0,G1,S1,G2,S2,D], where D is flat and G diagonal.
        int index = 0;
        int size = delightMenuItems.size();

        // Interleave dividers between the sections: a flat divider on top and bottom, diagonal ones in between
        for (int i1 = 0; i1 < size; i1++) {
            // With one section this branch wins, so only the top divider is added.
            if (i1 == 0) {
                DividerItem dividerItem = new DividerItem();
                int defaultColor = ContextCompat.getColor(APPNucleus.getAppContext(), paletteColor(0));
                dividerItem.setColor(hexColors[i1] != 0 ? hexColors[i1] : defaultColor);
                dividerItem.setHeight(getDividerHeight());
                delightMenuItems.add(0, dividerItem);
                index++;
            } else if (i1 == size - 1) {
                DiagonalDividerItem diagonalDividerItem = new DiagonalDividerItem();
                int defaultColor2 = ContextCompat.getColor(APPNucleus.getAppContext(), paletteColor(i1 - 1));
                // Primary comes from the previous section and secondary from this one, each
                // falling back to the palette entry that section used.
                diagonalDividerItem.setPrimaryColor(colorAt(i1 - 1, hexColors) != 0 ? colorAt(i1 - 1, hexColors) : defaultColor2);
                int defaultColor3 = ContextCompat.getColor(APPNucleus.getAppContext(), paletteColor(i1));
                diagonalDividerItem.setSecondaryColor(colorAt(i1, hexColors) != 0 ? colorAt(i1, hexColors) : defaultColor3);
                diagonalDividerItem.setHeight(getDividerHeight() * 2);
                // Odd positions are rotated and even ones are not, so neighboring diagonals
                // alternate.
                diagonalDividerItem.setRotated(i1 % 2 == 1);
                delightMenuItems.add(index, diagonalDividerItem);
                index++;
                DividerItem d = new DividerItem();
                int defaultColor4 = ContextCompat.getColor(APPNucleus.getAppContext(), paletteColor(i1));
                d.setColor(colorAt(i1, hexColors) != 0 ? colorAt(i1, hexColors) : defaultColor4);
                d.setHeight(getDividerHeight());
                delightMenuItems.add(d);
                index++;
            } else {
                DiagonalDividerItem diagonalDividerItem = new DiagonalDividerItem();
                int defaultColor5 = ContextCompat.getColor(APPNucleus.getAppContext(), paletteColor(i1 - 1));
                diagonalDividerItem.setPrimaryColor(colorAt(i1 - 1, hexColors) != 0 ? colorAt(i1 - 1, hexColors) : defaultColor5);
                int defaultColor6 = ContextCompat.getColor(APPNucleus.getAppContext(), paletteColor(i1));
                diagonalDividerItem.setSecondaryColor(colorAt(i1, hexColors) != 0 ? colorAt(i1, hexColors) : defaultColor6);
                diagonalDividerItem.setHeight(getDividerHeight() * 2);
                diagonalDividerItem.setRotated(i1 % 2 == 1);
                delightMenuItems.add(index, diagonalDividerItem);
                index++;
            }
            index++;
        }

        return delightMenuItems;
    }

    /**
     * One eighteenth of the screen height; diagonals use twice this.
     */
    private int getDividerHeight() {
        return (int) Math.ceil(APPNucleus.getScreenHeight() / 18);
    }

    /**
     * count is unused; the width is screen height less status bar over 4.5, rounded up, e.g. 1920
     * and 72 give ceil(1848 / 4.5) = 411.
     */
    private int getItemWidth(final int count) {
        return (int) Math.ceil((APPNucleus.getScreenHeight() - getStatusBarHeight()) / 4.5);
    }

    /**
     * Reads the platform dimen status_bar_height, taking 0 when the identifier is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = APPNucleus.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = APPNucleus.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Wraps position by the array length; only reached when there is at least one section.
     */
    private int colorAt(int position, int[] hexColors) {
        return hexColors[position % hexColors.length];
    }

    /**
     * Returns a color resource id for ContextCompat.getColor to resolve; position 5 gives
     * dm_color_2.
     */
    private int paletteColor(int position) {
        int[] paletteColors = {
                R.color.dm_color_1,
                R.color.dm_color_2,
                R.color.dm_color_3,
                R.color.dm_color_4,
        };
        return paletteColors[position % paletteColors.length];
    }

    /**
     * Screen width less 32 density-scaled units, over 3.2, truncated: width 1080 at density 3
     * gives 984 / 3.2 = 307.5, so 307.
     */
    private int getNavWidth() {
        return (int) ((APPNucleus.getScreenWidth() - APPNucleus.getDeviceDensity() * 32) / 3.2);
    }

    /**
     * Child keys become level-0, position-0 transforms; unknown keys are skipped and a null
     * section or child list gives an empty list.
     */
    private List<NavTreeItemTransform> buildChildTransforms(NavTreeItem sectionNavTree, NavTreeData navTreeData) {
        List<NavTreeItemTransform> childNavTransform = new ArrayList<>();
        if (sectionNavTree == null || sectionNavTree.getChildren() == null) {
            return childNavTransform;
        }
        for (String child : sectionNavTree.getChildren()) {
            NavTreeItemTransform navTreeItemTransform = buildTransform(navTreeData, 0, child, 0);
            if (navTreeItemTransform != null) {
                childNavTransform.add(navTreeItemTransform);
            }
        }
        return childNavTransform;
    }

    /**
     * Null when key is not in the nav tree. The 80 by 80 image path goes to
     * ImageRepository.fetchGlobalImage as soon as the transform is built, and a link redirection
     * is set only when the item has a URL.
     */
    private NavTreeItemTransform buildTransform(NavTreeData navTreeData, int level, String key, int position) {
        NavTreeItem parentNavTree = navTreeData.getNavtree().get(key);
        if (parentNavTree == null) {
            return null;
        }
        BaseCmsImage image = new BaseCmsImage(parentNavTree.getImageUrl(), 80, 80);
        NavTreeItemTransform parent = new NavTreeItemTransform(null, "mnav", "");
        parent.setTitle(new ColoredText(parentNavTree.getLabel(), ""));
        parent.setImage(new MasterImageMapper("", 1.0, 0, 0).map(image));
        ImageRepository.fetchGlobalImage(parent.getImage().getPath());
        if (parentNavTree.getUrl() != null) {
            RedirectionType parentRedirection = new RedirectionType();
            parentRedirection.setType("link");
            parentRedirection.setUrl(parentNavTree.getUrl());
            parent.setType(parentRedirection);
        }
        parent.setLevel(level);
        parent.setId(key);
        parent.setPosition(position);
        int navWidth = getNavWidth();
        parent.setNavWidth(navWidth);

        // Children become Node trees one level deeper, dropping unknown keys.
        if (parentNavTree.getChildren() != null) {
            List<Node> children = new ArrayList<>();
            for (String childKey : parentNavTree.getChildren()) {
                Node child = buildNode(navTreeData, childKey, level + 1);
                if (child != null) {
                    children.add(child);
                }
            }
            parent.setChildren(children);
        }
        return parent;
    }

    private Node buildNode(NavTreeData navTreeData, String key, int currentLevel) {
        NavTreeItem navTreeItem = navTreeData.getNavtree().get(key);
        int LEFT_MARGIN_PER_LEVEL = 20;
        // Indent is 20 density-scaled units per level, e.g. level 2 at density 3 gives 120 pixels.
        int itemMargin = (int) (LEFT_MARGIN_PER_LEVEL * APPNucleus.getDeviceDensity() * currentLevel);
        if (navTreeItem == null) {
            return null;
        }
        Node node = new Node();
        node.setAlwaysExpanded(navTreeItem.isAlwaysVisible());
        node.setExpanded(navTreeItem.isAlwaysVisible());
        node.setLabel(navTreeItem.getLabel());
        node.setLevel(currentLevel);
        boolean hasChildren = navTreeItem.getChildren() != null && !navTreeItem.getChildren().isEmpty();
        // An always-visible item is expandable and starts expanded even without children.
        node.setExpandable(hasChildren || navTreeItem.isAlwaysVisible());
        node.setUrl(navTreeItem.getUrl());
        int viewType = 54;
        // Level 1 gets 52, level 2 gets 53 and deeper levels keep 54.
        switch (currentLevel) {
            case 1:
                viewType = 52;
                break;
            case 2:
                viewType = 53;
                break;
        }
        node.setViewType(viewType);
        // button_with_border replaces the level's view type with 55; sub_header forces the node
        // expanded and always expanded.
        if (navTreeItem.getNodeType() != null) {
            if (navTreeItem.getNodeType().equals("button_with_border")) {
                node.setViewType(55);
            } else if (navTreeItem.getNodeType().equals("sub_header")) {
                node.setAlwaysExpanded(true);
                node.setExpanded(true);
            }
        }
        node.setLeftMargin(itemMargin);
        if (hasChildren) {
            List<Node> children = new ArrayList<>();
            for (String child : navTreeItem.getChildren()) {
                Node childNode = buildNode(navTreeData, child, currentLevel + 1);
                if (childNode != null) {
                    children.add(childNode);
                }
            }
            node.setChildren(children);
        }
        return node;
    }
}

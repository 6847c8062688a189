/*
 * Builds a navigation menu transform from a nav tree response, which holds a map from key to item
 * and an ordered list of root keys. map walks the root keys and turns each into a top-level item
 * with title, image, redirection and width. getChildNode recursively turns child keys into Node
 * objects, whose level sets indent and view type. Root items without an image are dropped, and if
 * no root survives, the whole component maps to null.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.view.View;

import app.master.MasterUtils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.navigation.Node;
import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;

public class MasterNavTreeMapper extends AbstractBaseMasterMapper<NavTreeResponse, NavTreeTransform> {

    /**
     * Built once in the constructor with the same layout values and reused for every root item's
     * image.
     */
    MasterImageMapper imageMapper;

    public MasterNavTreeMapper(String imagePrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(imagePrefix, spanFactor, nestingLevel, currentIndex);
        imageMapper = new MasterImageMapper(imagePrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<NavTreeResponse> getItemClass() {
        return NavTreeResponse.class;
    }

    /**
     * Returns null for a key missing from the map, and callers skip such children. Each recursive
     * call passes level + 1.
     */
    private Node getChildNode(NavTreeResponse response, String key, int level) {
        Node node = null;
        Map<String, NavTreeParentItem> list1 = response.getNavTree();
        NavTreeParentItem item = list1.get(key);
        // Indent grows linearly with depth; for example, level 2 gets twice the medium horizontal
        // margin.
        int leftMargin = (int) (level * APPNucleus.getAppContext().getResources().getDimension(R.dimen.horizontal_margin_medium));
        if (item != null) {
            node = new Node();
            node.setAlwaysExpanded(item.isAlwaysVisible());
            // Always-visible items start expanded and are kept expanded.
            node.setExpanded(item.isAlwaysVisible());
            node.setLabel(item.getTitle());
            node.setLevel(level);
            boolean isExpandable = item.getChildren() != null && item.getChildren().size() > 0;
            // An always-visible item stays expandable even with no children, but no child list is
            // set for it below.
            node.setExpandable(isExpandable || item.isAlwaysVisible());
            node.setUrl(item.getUrl());
            // Depth picks the base view type, which the node type check below may replace.
            switch (level) {
                case 1:
                    node.setViewType(52);
                    break;
                case 2:
                    node.setViewType(53);
                    break;
                default:
                    node.setViewType(54);
                    break;
            }
            // A bordered button overrides the depth-based view type. A sub header is forced open
            // whatever its always-visible flag says.
            if(item.getNodeType() != null) {
                if (item.getNodeType().equals("button_with_border")) {
                    node.setViewType(55);
                } else if (item.getNodeType().equals("sub_header")) {
                    node.setAlwaysExpanded(true);
                    node.setExpanded(true);
                }
            }
            node.setLeftMargin(leftMargin);
            if (isExpandable) {
                List<Node> childNodeList = new ArrayList<>();
                for (String childKey : item.getChildren()) {
                    Node child = getChildNode(response, childKey, level + 1);
                    if (child != null) {
                        childNodeList.add(child);
                    }
                }
                node.setChildren(childNodeList);
            }
        }
        return node;
    }

    private int getNavItemWidth() {
        // Fits about 3.2 items across the screen after 32 dp of margin. For example, a 1080 px
        // screen at density 3 gives (1080 - 96) / 3.2 = 307.5, truncated to 307.
        return (int) ((APPNucleus.getScreenWidth() - APPNucleus.getDeviceDensity() * 32) / 3.2);
    }

    /**
     * Returns a list of zero or one item, so map can add the result without a null check. The key
     * must be present in the map, because the item is used without a check; map ensures this
     * before calling.
     */
    private List<NavTreeItemTransform> getNavTreeItem(NavTreeResponse response, int level, String key, int position) {
        Map<String, NavTreeParentItem> list1 = response.getNavTree();
        NavTreeParentItem item = list1.get(key);
        List<NavTreeItemTransform> treeItemList = new ArrayList<>();
        NavTreeItemTransform navTree = new NavTreeItemTransform(position + "", "mnav", "");
        // A coloured title is used when its text is non-empty. Otherwise the plain title is used
        // with an empty colour.
        if (item.getTitleWithColor() != null && !MasterUtils.isEmpty(item.getTitleWithColor().getText())) {
            MasterTextMapper textMapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
            ColoredText coloredText = textMapper.map(item.getTitleWithColor());
            navTree.setTitle(coloredText);
        } else {
            navTree.setTitle(new ColoredText(item.getTitle(), ""));
        }
        if (item.getImage() != null) {
            CmsImage image = item.getImage();
            // The CmsImage is copied into a BaseCmsImage, so the shared image mapper can scale it
            // to this component's span.
            navTree.setImage(imageMapper.map(new BaseCmsImage(image.getPath(), image.getHeight(), image.getWidth())));
        } else {
            // a root item without an image is not shown
            if (level == 0) {
                return treeItemList;
            }
        }
        RedirectionType type = new RedirectionType(item.getType(), item.getRedirectUrl());


        navTree.setType(type);
        navTree.setLevel(level);
        navTree.setId(key);
        navTree.setPosition(position);

        navTree.setNavWidth(getNavItemWidth());

        // The redirection also carries the displayed title, so this must run after the title
        // branch above.
        type.setTitle(navTree.getTitle().getText());
        List<String> children = item.getChildren();
        // Direct children of a root become nodes at level 1, and deeper levels follow by
        // recursion.
        if (children != null && !children.isEmpty()) {
            List<Node> childNodeList = new ArrayList<>();
            for (String childKey : children) {
                Node child = getChildNode(response, childKey, level + 1);
                if (child != null) {
                    childNodeList.add(child);
                }
            }
            navTree.setChildren(childNodeList);
        }
        treeItemList.add(navTree);
        return treeItemList;
    }

    /**
     * Root keys missing from the map are skipped without using a position. A root that is found
     * but dropped for lacking an image still uses one. For example, roots A without an image and B
     * with one give B position 1.
     */
    @Override
    public NavTreeTransform map(NavTreeResponse value) {
        NavTreeTransform transform = new NavTreeTransform(null, "mnav", "");
        transform.setTitle(value.getTitle());
        // The title is hidden when it is null or its text is empty.
        transform.setTitleVisiblity(value.getTitle() == null || MasterUtils.isEmpty(value.getTitle().getText()) ? View.GONE : View.VISIBLE);
        if (value.getRootKeys() != null && !value.getRootKeys().isEmpty()) {
            List<NavTreeItemTransform> list = new ArrayList<>();
            int position = 0;
            for (String key : value.getRootKeys()) {
                Map<String, NavTreeParentItem> list1 = value.getNavTree();
                NavTreeParentItem item = list1.get(key);
                if (item != null) {
                    list.addAll(getNavTreeItem(value, 0, key, position));
                    position++;
                }
            }
            // Null tells the caller that no root item survived.
            if(list.isEmpty()){
                return null;
            }
            transform.setList(list);
            transform.setRootKeys(value.getRootKeys());
            return transform;
        }


        // A null or empty root key list also maps to null.
        return null;
    }

    @Override
    public boolean validate(NavTreeResponse value) {
        // Only checks that the nav tree map has entries; the root keys are checked later in map.
        return (value.getNavTree() != null && value.getNavTree().keySet().size() > 0);
    }
}

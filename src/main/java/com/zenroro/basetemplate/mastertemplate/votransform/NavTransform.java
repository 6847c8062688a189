/*
 * Holds a navigation tree as a list of NavItemTransform entries on top of the base item fields,
 * set and read through a single getter/setter pair.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import java.util.List;

public class NavTransform extends BaseMasterItemTransform {

    List<NavItemTransform> navTree;

    public NavTransform(String position, String baseTemplateId, String layoutId) {
        super(position, baseTemplateId, layoutId);
    }

    public List<NavItemTransform> getNavTree() {
        return navTree;
    }

    public void setNavTree(List<NavItemTransform> navTree) {
        this.navTree = navTree;
    }
}

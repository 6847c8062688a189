/*
 * Row holder that stores a NavTreeTransform and binds it into a NavTreeView; the picasso tag is
 * kept by the base class and is also given to NavTreeView.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.mapper.NavTreeTransform;
import com.zenroro.basetemplate.mastertemplate.view.NavTreeView;

public class NavTreeViewHolder extends AbstractViewHolder<NavTreeTransform> {


    NavTreeView navTreeView;

    public NavTreeViewHolder(View itemView, String picasso) {
        super(itemView, picasso);
        navTreeView = new NavTreeView(itemView, picasso);
    }

    @Override
    public void update(NavTreeTransform navTreeTransform) {
        super.update(navTreeTransform);
        navTreeView.bind(navTreeTransform);
    }
}

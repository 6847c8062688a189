/*
 * Base response typed to carry NavTreeData; it adds no members.
 */
package com.zenroro.b2b.delightmenu;

import com.zenroro.b2b.model.BaseResponseModel;

public class NavTreeResponse extends BaseResponseModel<NavTreeData> {

}

/*
 * Parcelable list item for a navigation tree. It holds the flattened tree items, the root keys and
 * a title. getRootList returns the top-level items for display. The parcel constructor must read
 * list, title and rootKeys in the same order that writeToParcel writes them, after the superclass
 * fields.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransform extends BaseMasterItemTransform {

    public static final Parcelable.Creator<NavTreeTransform> CREATOR = new Parcelable.Creator<NavTreeTransform>() {
        @Override
        public NavTreeTransform createFromParcel(Parcel in) {
            return new NavTreeTransform(in);
        }

        @Override
        public NavTreeTransform[] newArray(int size) {
            return new NavTreeTransform[size];
        }
    };
    List<NavTreeItemTransform> list;
    List<String> rootKeys;
    ColoredText title;
    /**
     * Not written to the parcel, so an instance rebuilt from a parcel has 0 here.
     */
    int titleVisiblity;
    protected NavTreeTransform(Parcel in) {
        super(in);
        list = in.createTypedArrayList(NavTreeItemTransform.CREATOR);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        rootKeys = in.createStringArrayList();
    }

    public NavTreeTransform(String widthType, String nodeType, String identity) {
        super(widthType, nodeType, identity);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public List<NavTreeItemTransform> getList() {
        return list;
    }
    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }
    public List<String> getRootKeys() {
        return rootKeys;
    }
    /**
     * Collects level-0 items in list order and stops once it has as many as there are root keys.
     * Both list and rootKeys must be set. For rootKeys of size 2 and item levels [0, 1, 0, 0], it
     * returns the first and third items.
     */
    public List<NavTreeItemTransform> getRootList() {
        List<NavTreeItemTransform> list1 = new ArrayList<>();
        for (NavTreeItemTransform navTreeItemTransform1 : list) {
            if (navTreeItemTransform1.getLevel() == 0)
                list1.add(navTreeItemTransform1);
            if (list1.size() == rootKeys.size()) {
                break;
            }
        }
        return list1;
    }
    public ColoredText getTitle() {
        return title;
    }
    public int getTitleVisiblity() {
        return titleVisiblity;
    }
    @Override
    public int getViewType() {
        return 292;
    }
    public void setList(List<NavTreeItemTransform> list) {
        this.list = list;
    }
    public void setRootKeys(List<String> rootKeys) {
        this.rootKeys = rootKeys;
    }
    public void setTitle(ColoredText title) {
        this.title = title;
    }
    public void setTitleVisiblity(int titleVisiblity) {
        this.titleVisiblity = titleVisiblity;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
        dest.writeParcelable(title, flags);
        dest.writeStringList(rootKeys);
    }

}

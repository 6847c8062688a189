/*
 * Holds a flat list of navigation tree items together with a title and a list of root keys, and
 * carries them as a Parcelable. Items of every depth sit in one list, and getRootList picks out
 * the top-level ones by their level. Parceling writes the list, the title and the keys after the
 * parent's fields, and the constructor reads them back in that order.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransform extends IMasterVOTransform {

    List<NavTreeItemTransform> list;

    List<String> rootKeys;

    String title;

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

    public NavTreeTransform(String templateId, String customId) {
        super(templateId, customId);
    }

    protected NavTreeTransform(Parcel in) {
        super(in);
        // The order here must match writeToParcel: items, then title, then keys.
        list = in.createTypedArrayList(NavTreeItemTransform.CREATOR);
        title = in.readString();
        rootKeys = in.createStringArrayList();
    }

    @Override
    public int getViewType() {
        return 292;
    }

    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
        dest.writeString(title);
        dest.writeStringList(rootKeys);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public List<NavTreeItemTransform> getList() {
        return list;
    }

    public void setList(List<NavTreeItemTransform> list) {
        this.list = list;
    }

    /**
     * Walks the list in order, keeps the items whose level is 0, and stops once it has as many as
     * rootKeys holds; only the count of keys is used, not their values. Both list and rootKeys
     * must be set before calling. Example: with two keys and levels 0, 1, 0, 0, it returns the
     * first and third items and never reaches the fourth.
     */
    public List<NavTreeItemTransform> getRootList() {
        List<NavTreeItemTransform> rootList = new ArrayList<>();
        for(NavTreeItemTransform navTreeItemTransform : list) {
            if(navTreeItemTransform.getLevel() == 0) {
                rootList.add(navTreeItemTransform);
            }
            if(rootList.size() == rootKeys.size()) {
                break;
            }
        }
        return rootList;
    }

    public void setRootKeys(List<String> rootKeys) {
        this.rootKeys = rootKeys;
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

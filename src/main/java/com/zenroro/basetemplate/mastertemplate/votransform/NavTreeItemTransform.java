/*
 * Carries one navigation entry: a single redirection, an image, a coloured title with its
 * visibility, child nodes, an id, a level and three int sizes. The fields are parcelled after the
 * base part in one order, which the parcel constructor repeats exactly. A click at any position
 * resolves to the same redirection held in type.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.navigation.Node;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.List;

public class NavTreeItemTransform extends BaseMasterItemTransform {

    RedirectionType type;
    MasterImage image;
    ColoredText title;
    int titleVisibility;
    /**
     * Children are held as Node objects, not as further entries of this class.
     */
    List<Node> children;
    String id;
    int level;
    int navWidth;
    int imageWidth;
    int margin;

    @Override
    public int getViewType() {
        return 291;
    }

    public NavTreeItemTransform(String position, String baseTemplateId, String layoutId) {
        super(position, baseTemplateId, layoutId);
    }

    protected NavTreeItemTransform(Parcel in) {
        super(in);
        type = in.readParcelable(RedirectionType.class.getClassLoader());
        image = in.readParcelable(MasterImage.class.getClassLoader());
        title = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        // Children are rebuilt with Node.CREATOR, the counterpart of writeTypedList in
        // writeToParcel, so a null list reads back as null.
        children = in.createTypedArrayList(Node.CREATOR);
        id = in.readString();
        // level, navWidth, imageWidth and margin are four ints read in a row. Swapping two of them
        // would not fail; it would silently exchange their values, so keep this order the same as
        // in writeToParcel.
        level = in.readInt();
        navWidth = in.readInt();
        imageWidth = in.readInt();
        margin = in.readInt();
    }

    public static final Parcelable.Creator<NavTreeItemTransform> CREATOR = new Parcelable.Creator<NavTreeItemTransform>() {
        @Override
        public NavTreeItemTransform createFromParcel(Parcel in) {
            return new NavTreeItemTransform(in);
        }

        @Override
        public NavTreeItemTransform[] newArray(int size) {
            return new NavTreeItemTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(type, flags);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(title, flags);
        dest.writeInt(titleVisibility);
        dest.writeTypedList(children);
        dest.writeString(id);
        dest.writeInt(level);
        dest.writeInt(navWidth);
        dest.writeInt(imageWidth);
        dest.writeInt(margin);
    }

    public RedirectionType getType() {
        return type;
    }

    public void setType(RedirectionType type) {
        this.type = type;
    }

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNavWidth() {
        return navWidth;
    }

    public void setNavWidth(int navWidth) {
        this.navWidth = navWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * The position argument is ignored: positions 0 and 7 both return type, which stays null
     * unless setType was called or a parcel supplied it.
     */
    @Override
    public RedirectionType getRedirectionType(int incomingClickedPosition) {
        return type;
    }

}

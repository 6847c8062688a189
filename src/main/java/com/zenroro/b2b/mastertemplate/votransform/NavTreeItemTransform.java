/*
 * Holds the data for one item of a navigation tree (redirection target, image, title, child nodes,
 * id, depth level and layout sizes) and carries it between Android components as a Parcelable.
 * writeToParcel writes the fields after the parent's fields in a fixed order, and the protected
 * constructor reads them back in that same order. Any added field must go into both places at the
 * same position. NavTreeTransform parcels a list of these items and picks out the roots by their
 * level.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.navigation.Node;

import java.util.List;

public class NavTreeItemTransform extends IMasterVOTransform {

    /**
     * The framework uses this to rebuild an item from a parcel and to size arrays, and
     * NavTreeTransform passes it to createTypedArrayList to restore its item list.
     */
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

    RedirectionType type;
    CmsImage image;
    String title;
    int titleVisibility;
    List<Node> children;
    String id;
    /**
     * Depth of the item in the tree; NavTreeTransform.getRootList treats level 0 as a root.
     */
    int level;
    int width;
    private int margin;
    private int imageWidth;

    public NavTreeItemTransform(String templateId, String customId) {
        super(templateId, customId);
    }

    /**
     * Reads the parent's part first, then each field in the exact order writeToParcel wrote them;
     * a mismatch would shift every later value.
     */
    protected NavTreeItemTransform(Parcel in) {
        super(in);
        type = in.readParcelable(RedirectionType.class.getClassLoader());
        // readValue returns Object, hence the cast; an image written as null with writeValue comes
        // back as null.
        image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
        title = in.readString();
        titleVisibility = in.readInt();
        // Rebuilds the child nodes with Node.CREATOR, matching writeTypedList in writeToParcel.
        children = in.createTypedArrayList(Node.CREATOR);
        id = in.readString();
        level = in.readInt();
        width = in.readInt();
        margin = in.readInt();
        imageWidth = in.readInt();
    }

    @Override
    public int getViewType() {
        // Fixed view type constant, different from the other transforms in this package.
        return 291;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(type, flags);
        dest.writeValue(image);
        dest.writeString(title);
        dest.writeInt(titleVisibility);
        dest.writeTypedList(children);
        dest.writeString(id);
        dest.writeInt(level);
        dest.writeInt(width);
        dest.writeInt(margin);
        dest.writeInt(imageWidth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RedirectionType getType() {
        return type;
    }

    public void setType(RedirectionType type) {
        this.type = type;
    }

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLevel() {
        return level;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public RedirectionType getRedirectionType(int position) {
        return type;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }
}

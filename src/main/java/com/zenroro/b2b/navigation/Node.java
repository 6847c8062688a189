/*
 * Stores a navigation tree as nested Nodes that can be parcelled whole. writeToParcel writes the
 * scalar fields, then the three booleans as bytes, then the children with writeTypedList. The
 * Parcel constructor reads them back in the same order and recurses through CREATOR for each
 * child. Every field has a setter, but level has no getter.
 */
package com.zenroro.b2b.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One entry of the navigation tree: a label and its link, its level and indentation, and the entries under it,
 * which show when it is expanded (or always, for an always-expanded entry).
 */
public class Node implements Parcelable {

    private int viewType;
    private String label;
    private String url;
    private int level;
    private int leftMargin;
    private boolean expandable;
    private boolean expanded;
    private boolean alwaysExpanded;
    private List<Node> children;

    /**
     * Leaves every field at its default (0, false, null label and url, null children), so callers
     * set what they need.
     */
    public Node() {
    }

    /**
     * The read order must match writeToParcel exactly; a mismatch shifts every later value.
     */
    protected Node(Parcel in) {
        viewType = in.readInt();
        label = in.readString();
        url = in.readString();
        level = in.readInt();
        leftMargin = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        expandable = in.readByte() != 0;
        expanded = in.readByte() != 0;
        alwaysExpanded = in.readByte() != 0;
        // createTypedArrayList rebuilds each child with CREATOR, recursing down the tree. A null
        // children list written by writeTypedList reads back as null, not as an empty list.
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeString(label);
        dest.writeString(url);
        dest.writeInt(level);
        dest.writeInt(leftMargin);
        dest.writeByte((byte) (expandable ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (alwaysExpanded ? 1 : 0));
        // Writes the whole subtree, so the parcel grows with the number of descendants; a tree
        // with 3 children of 4 nodes each writes 16 nodes in all.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * level has no getter here, but it is still written to and read from the parcel.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isAlwaysExpanded() {
        return alwaysExpanded;
    }

    public void setAlwaysExpanded(boolean alwaysExpanded) {
        this.alwaysExpanded = alwaysExpanded;
    }

    public List<Node> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show in this node.
     */
    public void setChildren(List<Node> children) {
        this.children = children;
    }
}

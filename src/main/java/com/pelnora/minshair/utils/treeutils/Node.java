package com.pelnora.minshair.utils.treeutils;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the organization tree, built by TreeHelper from the annotated fields of an entity.
 * A root has no parent and pId "0". The flags are text ("1"/"0").
 */
public class Node {
    private String id;
    private String pId;
    private String name;
    private String p_name;
    private String is_leader;
    private String is_depart;
    private boolean expand;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(String id, String pId, String name, String p_name, String is_leader,
                String is_depart) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.p_name = p_name;
        this.is_leader = is_leader;
        this.is_depart = is_depart;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getP_name() {
        return p_name;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public String getIs_depart() {
        return is_depart;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * The depth in the tree: 0 for a root, one more for each parent above.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Collapsing a node collapses its whole subtree too.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }
}

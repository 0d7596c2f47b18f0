/*
 * Holds one node of an organization tree. Six fields carry marker annotations from
 * utils.treeutils: TreeNodeId, TreeNodePid, TreeNodeLabel, TreeNodeName, TreeNodeisleader and
 * TreeNodeisDepart. level and depart_id carry none. Every accessor only reads or replaces its
 * field, and the String fields stay null until set.
 */
package com.pelnora.minshair.entity;

import com.pelnora.minshair.utils.treeutils.TreeNodeId;
import com.pelnora.minshair.utils.treeutils.TreeNodeLabel;
import com.pelnora.minshair.utils.treeutils.TreeNodeName;
import com.pelnora.minshair.utils.treeutils.TreeNodePid;
import com.pelnora.minshair.utils.treeutils.TreeNodeisDepart;
import com.pelnora.minshair.utils.treeutils.TreeNodeisleader;

public class OrganEntity {
    /**
     * The parent-id annotation is on parent_depart, not on depart_id, so moving it would change
     * which field is tagged as the parent link.
     */
    @TreeNodePid  //父节点ID
    private String parent_depart;  //父级id
    /**
     * level is an int and starts at 0 until setLevel runs.
     */
    private int level;  //等级
    private String depart_id;  //部门id
    /**
     * TreeNodeName is on parent_name, while the node's own name carries TreeNodeLabel; keep the
     * two tags on separate fields.
     */
    @TreeNodeName
    private String parent_name;   //父部门名称

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    @TreeNodeLabel  //节点名称
    private String name;  //名称
    /**
     * is_leader and is_depart are Strings, so their flag values are compared as text.
     */
    @TreeNodeisleader
    private String is_leader;
    @TreeNodeisDepart
    private String is_depart; //是否为部门


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * The id field is declared after its accessors, which makes no difference to getId and setId.
     */
    @TreeNodeId  //节点ID
    private String id; //id

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(String is_leader) {
        this.is_leader = is_leader;
    }

    public String getIs_depart() {
        return is_depart;
    }

    public void setIs_depart(String is_depart) {
        this.is_depart = is_depart;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDepart_id() {
        return depart_id;
    }

    public void setDepart_id(String depart_id) {
        this.depart_id = depart_id;
    }

    public String getParent_depart() {
        return parent_depart;
    }

    public void setParent_depart(String parent_depart) {
        this.parent_depart = parent_depart;
    }

}

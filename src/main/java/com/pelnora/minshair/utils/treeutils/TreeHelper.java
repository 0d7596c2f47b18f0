/*
 * Turns a list of entities into organization tree nodes and flattens them in pre-order.
 * convertDatasToNodes reads the annotated fields by reflection, links each node to the node whose
 * id equals its pId, and returns the nodes left without a parent. getSortedNodes then walks each
 * root depth-first through addNode, expanding the nodes above the requested level.
 */
package com.pelnora.minshair.utils.treeutils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构树：把带 TreeNode* 注解的实体转成节点，按树的先序（根在前，子节点紧随父节点）排列
 */
public class TreeHelper {

    /**
     * 转换并排序；层级小于 defaultExpandLevel 的节点为展开状态
     */
    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel) throws IllegalAccessException {
        List<Node> result = new ArrayList<>();
        // Roots keep their order in datas, and children are linked in input order, so siblings
        // keep that order too.
        for (Node root : convertDatasToNodes(datas)) {
            addNode(result, root, defaultExpandLevel);
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel) {
        result.add(node);
        // Level 0 is a root: defaultExpandLevel 1 expands only roots, 0 expands nothing, and 2
        // expands roots and their children.
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel);
        }
    }

    /**
     * 读注解字段建节点，按 id/pId 连起父子关系，返回根节点（找不到父节点的）
     */
    private static <T> List<Node> convertDatasToNodes(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        for (T t : datas) {
            String id = null;
            String pId = null;
            String label = null;
            String pName = null;
            String isLeader = null;
            String isDepart = null;
            // Only fields declared on the entity's own class are seen, not inherited ones. A field
            // carrying several of these annotations counts only for the first match in this chain.
            for (Field f : t.getClass().getDeclaredFields()) {
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    id = value(f, t);
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    pId = value(f, t);
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    label = value(f, t);
                } else if (f.getAnnotation(TreeNodeName.class) != null) {
                    pName = value(f, t);
                } else if (f.getAnnotation(TreeNodeisleader.class) != null) {
                    isLeader = value(f, t);
                } else if (f.getAnnotation(TreeNodeisDepart.class) != null) {
                    isDepart = value(f, t);
                }
            }
            nodes.add(new Node(id, pId, label, pName, isLeader, isDepart));
        }
        for (Node child : nodes) {
            // A node without a pId is never linked, so it ends up as a root.
            if (child.getpId() == null) {
                continue;
            }
            for (Node parent : nodes) {
                // Links the node to the first node with a matching id. The identity check stops a
                // node whose id equals its pId from becoming its own parent. A pId that matches no
                // id leaves the node a root.
                if (parent != child && child.getpId().equals(parent.getId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        return roots;
    }

    private static String value(Field f, Object o) throws IllegalAccessException {
        f.setAccessible(true);
        Object v = f.get(o);
        // Non-null values go through String.valueOf, so an int field holding 12 becomes "12".
        return v == null ? null : String.valueOf(v);
    }
}

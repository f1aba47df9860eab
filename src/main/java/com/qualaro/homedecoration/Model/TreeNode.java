/*
 * Builds a tree of named nodes, each keeping its children in Items, a link to ParentNode and a
 * depth in NodeLevel that is set from the parent when the node is attached.
 */
package com.qualaro.homedecoration.Model;

import java.util.ArrayList;

public class TreeNode extends BaseModel {
    @Override
    public String getfilterStr() {
        return "";
    }

    public String Name = "";
    public TreeNode ParentNode = null;
    public boolean isParent = false;
    public boolean isExpanded = false;
    public int NodeLevel = 0;
    public ArrayList<TreeNode> Items;
    public Object Tag = null;
    public int Index = -1;
    public boolean isCheck = false;
    public TreeNode(String name) {
        Items = new ArrayList<TreeNode>();
        Name = name;
    }

    public TreeNode(String name, boolean isParent, TreeNode parentNode, boolean isExpanded) {
        Items = new ArrayList<TreeNode>();
        Name = name;
        ParentNode = parentNode;
        this.isExpanded = isExpanded;
        this.isParent = isParent;
        if (parentNode != null) {
            // a node created under a parent starts as a leaf one level deeper
            this.isParent = false;
            NodeLevel = ParentNode.NodeLevel + 1;
        }
    }

    /**
     * Marks this node as a parent and attaches the child one level deeper: a root at level 0 gives
     * its child level 1, and that child's own AddNode gives level 2. Only the added node's level
     * is set; its existing children keep their old levels.
     */
    public void AddNode(TreeNode node) {
        isParent = true;
        node.ParentNode = this;
        node.NodeLevel = NodeLevel + 1;
        Items.add(node);
    }

    @Override
    public String toString() {
        return Name;
    }
}

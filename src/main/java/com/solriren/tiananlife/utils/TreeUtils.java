/*
 * Helpers over a team tree held as a map from node id to TreePoint.
 */
package com.solriren.tiananlife.utils;

import com.solriren.tiananlife.modle.teammanagement.TreePoint;

import java.util.HashMap;

/**
 * 团队树节点的层级与查找
 */
public class TreeUtils {

    /**
     * 节点的层级：根节点(父节点不在map中，如PARENTID为"0")为0，每往下一层加1
     */
    public static int getLevel(TreePoint point, HashMap<String, TreePoint> map) {
        int level = 0;
        TreePoint parent = map.get(point.getPARENTID());
        // Stops at a parent missing from the map or at a node that is its own parent. Example:
        // with root R, child C and grandchild G, G gets level 2.
        while (parent != null && parent != point) {
            level++;
            point = parent;
            parent = map.get(point.getPARENTID());
        }
        return level;
    }

    public static TreePoint getTreePoint(String id, HashMap<String, TreePoint> map) {
        return map.get(id);
    }
}

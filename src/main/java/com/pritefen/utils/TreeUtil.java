/*
 * Links a flat node list into a tree through caller-supplied id, parent id and children accessors.
 */
package com.pritefen.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 由带父 id 的节点列表组装树
 */
public final class TreeUtil {

    private TreeUtil() {
    }

    /**
     * 父节点不在列表中的节点为根；子节点保持列表中的顺序
     */
    public static <N> List<N> build(List<N> nodes, Function<N, Long> id, Function<N, Long> parentId,
                                    Function<N, List<N>> children) {
        Map<Long, N> byId = new LinkedHashMap<>();
        // A later node with a duplicate id replaces the earlier one in this lookup.
        nodes.forEach(node -> byId.put(id.apply(node), node));
        List<N> ret = new ArrayList<>();
        for (N node : nodes) {
            // A null parent id, or one not in the list, makes the node a root. children must
            // return a mutable list. Example: ids 1, 2, 3 with parents null, 1, 9 give roots 1 and
            // 3, with 2 under 1.
            N parent = byId.get(parentId.apply(node));
            (parent == null ? ret : children.apply(parent)).add(node);
        }
        return ret;
    }
}

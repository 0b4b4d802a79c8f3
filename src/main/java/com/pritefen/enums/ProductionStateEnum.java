/*
 * Declaration order is the workflow order and must be kept, because back() moves by ordinal.
 */
package com.pritefen.enums;

/**
 * 产值状态，依产值流程的节点顺序：每个状态表示该节点已完成
 */
public enum ProductionStateEnum {
    NEW,
    UPLOADED,
    FIRST_CHECKED,
    SECOND_CHECKED,
    THIRD_CHECKED,
    IN_REPERTORY,
    IN_WAREHOUSE,
    OUT_REPERTORY,
    DELIVERED,
    FILE_CHECKED,
    FILE_SECOND_CHECKED,
    ARCHIVED;

    /**
     * 退回时的状态：流程回到上一节点，状态回到该节点完成之前
     */
    public ProductionStateEnum back() {
        // Steps two ordinals back, floored at NEW: SECOND_CHECKED (3) gives UPLOADED (1),
        // FIRST_CHECKED (2) gives NEW (0), and UPLOADED (1) also gives NEW.
        return values()[Math.max(ordinal() - 2, 0)];
    }
}

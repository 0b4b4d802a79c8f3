/*
 * Adds an item name to the stage entity, along with member user ids and names kept in lists. A set
 * of department ids serves the same query role. Only the fields declared here take part in
 * Lombok's equals and hashCode.
 */
package com.pritefen.vo;

import com.pritefen.entity.ItemStage;

import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * 项目阶段及项目名、阶段人员；userIds、departmentIds 与起止日期也是查询条件
 */
@Data
public class ItemStageVO extends ItemStage {

    private String itemName;

    private List<Long> userIds;

    private List<String> userNames;

    private Set<Long> departmentIds;
}

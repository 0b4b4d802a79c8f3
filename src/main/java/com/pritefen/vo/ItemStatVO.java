/*
 * Holds a count, a BigDecimal amount and a map from a state key to the number of items in that
 * state.
 */
package com.pritefen.vo;

import java.math.BigDecimal;
import java.util.Map;

import lombok.Data;

/**
 * 项目统计：数量、总金额、各状态的数量
 */
@Data
public class ItemStatVO {

    private Long count;

    private BigDecimal amount;

    private Map<String, Long> stateCount;
}

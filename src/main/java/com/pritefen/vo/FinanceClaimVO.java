/*
 * Adds the order name and the claimer's name to the claim entity. FinanceTest reads both from the
 * claim list.
 */
package com.pritefen.vo;

import com.pritefen.entity.FinanceClaim;

import lombok.Data;

/**
 * 回款认领及订单名、认领人名
 */
@Data
public class FinanceClaimVO extends FinanceClaim {

    private String majorName;

    private String userName;
}

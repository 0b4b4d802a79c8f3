/*
 * Adds item and user names to the deduction entity. BrokerageTest checks both after adding a
 * deduction.
 */
package com.pritefen.vo;

import com.pritefen.entity.ItemBrokerageTechnicistDeduction;

import lombok.Data;

/**
 * 技术员提成扣除及项目名、用户名
 */
@Data
public class TechDeductionVO extends ItemBrokerageTechnicistDeduction {

    private String itemName;

    private String userName;
}

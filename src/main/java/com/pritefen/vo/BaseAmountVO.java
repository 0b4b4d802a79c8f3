/*
 * Extends the base amount entity with a user name.
 */
package com.pritefen.vo;

import com.pritefen.entity.BrokerageBaseAmount;

import lombok.Data;

/**
 * 工资基数及用户名
 */
@Data
public class BaseAmountVO extends BrokerageBaseAmount {

    private String userName;
}

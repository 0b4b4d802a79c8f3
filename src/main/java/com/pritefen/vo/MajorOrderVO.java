/*
 * Extends the production view with the order's customer id and the creator's id and name.
 */
package com.pritefen.vo;

import lombok.Data;

/**
 * 订单的产值：另带订单的客户与创建人
 */
@Data
public class MajorOrderVO extends MajorProductionVO {

    private Long customerId;

    private Long userId;

    private String userName;
}

/*
 * Adds the display names of the customer, creator, technician and current node to the order
 * entity.
 */
package com.pritefen.vo;

import com.pritefen.entity.Major;

import lombok.Data;

/**
 * 订单及客户、创建人、技术人员的名称与待处理节点名
 */
@Data
public class MajorVO extends Major {

    private String customerName;

    private String userName;

    private String technicistName;

    private String nodeName;
}

/*
 * Adds order and customer names to the production entity. Two other views extend this class.
 */
package com.pritefen.vo;

import com.pritefen.entity.MajorProduction;

import lombok.Data;

/**
 * 产值及订单名、客户名
 */
@Data
public class MajorProductionVO extends MajorProduction {

    private String majorName;

    private String customerName;
}

/*
 * Adds item and user names to the technician brokerage entity, for list and detail views.
 */
package com.pritefen.vo;

import com.pritefen.entity.ItemBrokerageTechnicist;

import lombok.Data;

/**
 * 技术员提成及项目名、用户名
 */
@Data
public class DeductionTechItemVO extends ItemBrokerageTechnicist {

    private String itemName;

    private String userName;
}

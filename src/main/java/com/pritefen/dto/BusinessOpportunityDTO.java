/*
 * Owner change request: the opportunity id and its new owner's user id.
 */
package com.pritefen.dto;

import lombok.Data;

/**
 * 更换商机负责人
 */
@Data
public class BusinessOpportunityDTO {

    private Long id;

    private Long userId;
}

/*
 * Both fields are required; together they identify one business record.
 */
package com.pritefen.dto;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 业务记录的流程实例
 */
@Data
public class InstanceNodeDTO {

    @NotNull
    private String businessType;

    @NotNull
    private Long businessId;
}

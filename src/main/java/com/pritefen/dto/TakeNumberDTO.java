/*
 * Asks for the next number of numberType for majorId; both fields are required.
 */
package com.pritefen.dto;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 取号
 */
@Data
public class TakeNumberDTO {

    @NotNull
    private Long majorId;

    @NotBlank
    private String numberType;
}

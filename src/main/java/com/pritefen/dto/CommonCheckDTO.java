package com.pritefen.dto;

import lombok.Data;

/**
 * 产值审核：产值 id 与审核意见
 */
@Data
public class CommonCheckDTO {

    private Long id;

    /**
     * Review text for the production named by id.
     */
    private String opinion;
}

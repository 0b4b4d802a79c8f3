package com.pritefen.dto;

import lombok.Data;

/**
 * 产值上架：产值 id 与库位
 */
@Data
public class WareHouseDTO {

    private Long id;

    /**
     * Storage location given to the production named by id.
     */
    private String location;
}

/*
 * Extends the production view, with its order and customer names, by adding a timestamp.
 */
package com.pritefen.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 已归档的产值及归档时间
 */
@Data
public class MajorProductionSaveDoneVO extends MajorProductionVO {

    private LocalDateTime saveTime;
}

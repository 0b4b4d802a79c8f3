/*
 * One date paired with a count, as a LocalDate and a boxed Long.
 */
package com.pritefen.vo;

import java.time.LocalDate;

import lombok.Data;

/**
 * 某日的便签数
 */
@Data
public class NoteCountVO {

    private LocalDate date;

    private Long count;
}

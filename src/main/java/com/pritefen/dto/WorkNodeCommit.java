/*
 * pass defaults to true, so omitting it moves the node forward.
 */
package com.pritefen.dto;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 节点提交：通过则进入下一节点，否则退回上一节点
 */
@Data
public class WorkNodeCommit {

    @NotNull
    private Long nodeInstanceId;

    private Boolean pass = true;

    private String remark;
}

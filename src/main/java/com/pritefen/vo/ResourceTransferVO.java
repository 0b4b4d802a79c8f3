/*
 * Adds the display names of three users to the transfer entity: the old owner, the new owner and
 * the operator. CustomerTest reads all three.
 */
package com.pritefen.vo;

import com.pritefen.entity.ResourceTransfer;

import lombok.Data;

/**
 * 移交记录及原负责人、新负责人、操作人的姓名
 */
@Data
public class ResourceTransferVO extends ResourceTransfer {

    private String fromUserName;

    private String toUserName;

    private String operatorName;
}

/*
 * Records a handover of one business resource from one user to another, together with the user who
 * performed it.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 业务资源负责人的移交记录
 */
@Data
public class ResourceTransfer extends BaseEntity {

    /**
     * BusinessResourceEnum 常量名
     */
    private String resourceType;

    private Long resourceId;

    private Long fromUserId;

    private Long toUserId;

    private Long operatorId;
}

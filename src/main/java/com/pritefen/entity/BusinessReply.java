/*
 * Reply on a business record from userId to toUserId; ifRead marks whether it has been read.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 业务记录的回复，userId 为回复人
 */
@Data
public class BusinessReply extends BaseEntity {

    private String businessType;

    private Long businessId;

    private String content;

    private Long userId;

    private Long toUserId;

    private Boolean ifRead;
}

/*
 * businessType and businessId together point to the owning record; url locates the stored file.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;

import lombok.Data;

/**
 * 业务记录的附件
 */
@Data
public class BusinessAttachment extends BaseEntity {

    private String businessType;

    private Long businessId;

    private String name;

    private String url;
}

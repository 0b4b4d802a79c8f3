package com.pritefen.service;

import com.pritefen.entity.BusinessAttachment;

/**
 * 附件服务
 */
public interface IBusinessAttachmentService extends IBaseService<BusinessAttachment> {
}

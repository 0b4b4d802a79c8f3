package com.pritefen.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.BusinessAttachment;
import com.pritefen.mapper.BusinessAttachmentMapper;
import com.pritefen.service.IBusinessAttachmentService;

import org.springframework.stereotype.Service;

/**
 * 附件服务实现
 */
@Service
public class BusinessAttachmentServiceImpl extends ServiceImpl<BusinessAttachmentMapper, BusinessAttachment>
        implements IBusinessAttachmentService {
}

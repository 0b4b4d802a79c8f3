package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.pritefen.entity.BusinessAttachment;

/**
 * BusinessAttachment Mapper
 */
public interface BusinessAttachmentMapper extends BaseMapper<BusinessAttachment> {
}

package com.pritefen.service;

import com.pritefen.entity.ResourceTransfer;
import com.pritefen.vo.ResourceTransferVO;

import java.util.List;

/**
 * 负责人移交记录服务
 */
public interface IResourceTransferService extends IBaseService<ResourceTransfer> {

    /**
     * 移交记录详情，带三方用户名
     */
    @Override
    ResourceTransferVO detail(Long id);

    /**
     * 一个资源的移交历史，早的在前
     */
    List<ResourceTransferVO> transferHistory(String resourceType, Long resourceId);
}

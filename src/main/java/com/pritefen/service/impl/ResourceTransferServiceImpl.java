/*
 * Reads transfer records as view objects, either a single one by id or the full list for one
 * resource type and resource id.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ResourceTransfer;
import com.pritefen.mapper.ResourceTransferMapper;
import com.pritefen.service.IResourceTransferService;
import com.pritefen.vo.ResourceTransferVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 负责人移交记录服务实现
 */
@Service
public class ResourceTransferServiceImpl extends ServiceImpl<ResourceTransferMapper, ResourceTransfer>
        implements IResourceTransferService {

    @Override
    public ResourceTransferVO detail(Long id) {
        List<ResourceTransferVO> list = baseMapper.selectVOList(Wrappers.<ResourceTransferVO>query()
                .eq("t.id", id).eq("t.deleted", false));
        // No match, or only a deleted row, gives null rather than an exception; if the query
        // returns several rows, only the first is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<ResourceTransferVO> transferHistory(String resourceType, Long resourceId) {
        // Both resource conditions are always applied, and rows come back in ascending id order.
        return baseMapper.selectVOList(Wrappers.<ResourceTransferVO>query()
                .eq("t.resource_type", resourceType)
                .eq("t.resource_id", resourceId)
                .eq("t.deleted", false)
                .orderByAsc("t.id"));
    }
}

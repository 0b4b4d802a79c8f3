/*
 * Serves the report headline hierarchy in three shapes: one headline's subtree, the root
 * headlines, and a cascader tree of all headlines. Every path loads the rows through listSorted,
 * ordered by sort and then id, before linking them by parent id.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.bo.HeadlineTreeBO;
import com.pritefen.common.BaseEntity;
import com.pritefen.common.CascaderDTO;
import com.pritefen.entity.ReportHeadline;
import com.pritefen.mapper.ReportHeadlineMapper;
import com.pritefen.service.IReportHeadlineService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.TreeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 报告标题服务实现
 */
@Service
public class ReportHeadlineServiceImpl extends ServiceImpl<ReportHeadlineMapper, ReportHeadline> implements IReportHeadlineService {

    @Override
    public List<HeadlineTreeBO> getHeadlineTree(Long id) {
        // The build's return value is unused; the match is picked from the full list, so any
        // headline, not only a root, can be asked for. An unknown id gives an empty list.
        List<HeadlineTreeBO> nodes = ConvertUtil.copyList(listSorted(), HeadlineTreeBO.class);
        TreeUtil.build(nodes, HeadlineTreeBO::getId, HeadlineTreeBO::getParentId, HeadlineTreeBO::getChildren);
        return nodes.stream().filter(node -> node.getId().equals(id)).collect(Collectors.toList());
    }

    @Override
    public List<ReportHeadline> getHeadlineRoot() {
        // A headline counts as a root when its parent is null or 0.
        return list(Wrappers.<ReportHeadline>lambdaQuery()
                .and(w -> w.isNull(ReportHeadline::getParentId).or().eq(ReportHeadline::getParentId, 0))
                .orderByAsc(ReportHeadline::getSort, BaseEntity::getId));
    }

    @Override
    public List<CascaderDTO> getAllHeadlineTree() {
        List<ReportHeadline> headlines = listSorted();
        // The cascader nodes are given only value and label here, so each one's parent is looked
        // up by id in this map during the build.
        Map<Long, Long> parents = new HashMap<>();
        headlines.forEach(headline -> parents.put(headline.getId(), headline.getParentId()));
        List<CascaderDTO> nodes = headlines.stream().map(headline -> {
            CascaderDTO node = new CascaderDTO();
            node.setValue(headline.getId());
            node.setLabel(headline.getName());
            return node;
        }).collect(Collectors.toList());
        return TreeUtil.build(nodes, CascaderDTO::getValue, node -> parents.get(node.getValue()), CascaderDTO::getChildren);
    }

    @Override
    public List<ReportHeadline> listSorted() {
        // Sort and then id fix the order of siblings in every tree built from this list.
        return list(Wrappers.<ReportHeadline>lambdaQuery().orderByAsc(ReportHeadline::getSort, BaseEntity::getId));
    }
}

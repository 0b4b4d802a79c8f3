/*
 * Builds the district hierarchy as a tree. Every district row is loaded in ascending id order,
 * copied to DistrictsTreeVO nodes, and passed to TreeUtil.build with three functions: one for a
 * node's id, one for its parent id and one for its children list.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.Districts;
import com.pritefen.mapper.DistrictsMapper;
import com.pritefen.service.IDistrictsService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.TreeUtil;
import com.pritefen.vo.DistrictsTreeVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 行政区域服务实现
 */
@Service
public class DistrictsServiceImpl extends ServiceImpl<DistrictsMapper, Districts> implements IDistrictsService {

    @Override
    public List<DistrictsTreeVO> getDistrictsTree() {
        List<Districts> list = list(Wrappers.<Districts>lambdaQuery().orderByAsc(Districts::getId));
        // Maps each district id to its stored parent id. The parent-id function below reads from
        // this map, so each node's parent link comes from the loaded entity.
        Map<Long, Long> parentIds = new HashMap<>();
        list.forEach(districts -> parentIds.put(districts.getId(), districts.getParentId()));
        return TreeUtil.build(ConvertUtil.copyList(list, DistrictsTreeVO.class), DistrictsTreeVO::getId,
                node -> parentIds.get(node.getId()), DistrictsTreeVO::getChildren);
    }
}

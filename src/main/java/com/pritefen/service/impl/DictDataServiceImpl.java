/*
 * Turns the dictionary entries of one type into id and name pull-down options ordered by sort.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.common.PullDownModel;
import com.pritefen.entity.DictData;
import com.pritefen.mapper.DictDataMapper;
import com.pritefen.service.IDictDataService;
import com.pritefen.utils.ConvertUtil;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 字典数据服务实现
 */
@Service
public class DictDataServiceImpl extends ServiceImpl<DictDataMapper, DictData> implements IDictDataService {

    @Override
    public List<PullDownModel> simpleType(String type) {
        // Only id and name are selected, so every other field of the fetched entries stays null;
        // an unknown type yields an empty list.
        List<DictData> list = list(Wrappers.<DictData>lambdaQuery()
                .select(DictData::getId, DictData::getName)
                .eq(DictData::getType, type)
                .orderByAsc(DictData::getSort));
        return ConvertUtil.copyList(list, PullDownModel.class);
    }

}

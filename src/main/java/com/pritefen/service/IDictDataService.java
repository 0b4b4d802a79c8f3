package com.pritefen.service;

import com.pritefen.common.PullDownModel;
import com.pritefen.entity.DictData;

import java.util.List;

/**
 * 字典数据服务
 */
public interface IDictDataService extends IBaseService<DictData> {

    /**
     * 某类型下的字典项（id、名称），按排序
     */
    List<PullDownModel> simpleType(String type);

}

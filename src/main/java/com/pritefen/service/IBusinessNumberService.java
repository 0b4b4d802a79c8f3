package com.pritefen.service;

import com.pritefen.entity.BusinessNumber;

/**
 * 编号服务
 */
public interface IBusinessNumberService extends IBaseService<BusinessNumber> {

    /**
     * 取该类编号今年的下一个号：类型 + 年份 + 四位序号
     */
    String takeNumber(String numberType);
}

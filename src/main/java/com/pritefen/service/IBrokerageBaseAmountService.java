package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.BrokerageBaseAmount;
import com.pritefen.vo.BaseAmountVO;

/**
 * 工资基数服务
 */
public interface IBrokerageBaseAmountService extends IBaseService<BrokerageBaseAmount> {

    /**
     * 工资基数分页，带用户名
     */
    Page<BaseAmountVO> selectPage(Page page, BrokerageBaseAmount filter);
}

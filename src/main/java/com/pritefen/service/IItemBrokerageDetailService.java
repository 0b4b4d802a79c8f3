package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageDetail;
import com.pritefen.vo.BrokerageDetailVO;

import java.util.List;

/**
 * 提成明细服务
 */
public interface IItemBrokerageDetailService extends IBaseService<ItemBrokerageDetail> {

    /**
     * 提成明细分页，带项目名、用户名，按 userIds 限定
     */
    Page<BrokerageDetailVO> selectPage(Page page, ItemBrokerageDetail filter);

    /**
     * 同 selectPage，不分页（导出）
     */
    List<BrokerageDetailVO> xList(BrokerageDetailVO filter);
}

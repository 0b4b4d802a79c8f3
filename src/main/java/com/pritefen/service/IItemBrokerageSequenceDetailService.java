package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageSequenceDetail;
import com.pritefen.vo.BrokerageSequenceDetailVO;

import java.util.List;

/**
 * 提成结算明细服务
 */
public interface IItemBrokerageSequenceDetailService extends IBaseService<ItemBrokerageSequenceDetail> {

    /**
     * 结算明细分页，带项目名、用户名，按 userIds 限定
     */
    Page<BrokerageSequenceDetailVO> selectPage(Page page, ItemBrokerageSequenceDetail filter);

    /**
     * 同 selectPage，不分页（导出）
     */
    List<BrokerageSequenceDetailVO> xList(BrokerageSequenceDetailVO filter);
}

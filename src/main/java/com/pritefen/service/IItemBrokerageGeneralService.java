package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemBrokerageGeneral;
import com.pritefen.vo.BrokerageGeneralVO;

import java.util.List;

/**
 * 提成总览服务
 */
public interface IItemBrokerageGeneralService extends IBaseService<ItemBrokerageGeneral> {

    /**
     * 提成总览分页，带项目名，按 userIds 限定项目经理
     */
    Page<BrokerageGeneralVO> selectPage(Page page, ItemBrokerageGeneral filter);

    /**
     * 同 selectPage，不分页（导出）
     */
    List<BrokerageGeneralVO> xList(BrokerageGeneralVO filter);

    /**
     * 设置营销节点状态
     */
    Boolean updateMarketerStatus(Long id, Boolean marketerStatus);
}

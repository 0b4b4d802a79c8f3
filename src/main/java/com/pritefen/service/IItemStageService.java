package com.pritefen.service;

import com.pritefen.entity.ItemStage;
import com.pritefen.vo.ItemStageVO;

import java.util.List;

/**
 * 项目阶段服务
 */
public interface IItemStageService extends IBaseService<ItemStage> {

    /**
     * 新增阶段及其人员，返回新阶段的 id
     */
    Long add(ItemStageVO itemStageVO);

    /**
     * 更新阶段，人员整体替换
     */
    Boolean update(ItemStageVO itemStageVO);

    /**
     * 项目的阶段及人员，按日期
     */
    List<ItemStageVO> listByItemId(Long itemId);

    /**
     * 符合条件的阶段及人员，每个项目一组
     */
    List<List<ItemStageVO>> stageList(ItemStageVO itemStageVO);

    /**
     * 确认阶段完成，记下是否逾期
     */
    Boolean confirmation(Long stageId, Boolean overdue);
}
